/*
 * Shows travel offers as rows of the trave_item layout, backed by the bean list given to the
 * constructor. Each row shows a price, a title, monthly sales and a picture, and a tap on the row
 * opens TraveDetailActivity with the bean's scenic id. It extends RecyclerView.Adapter directly,
 * and Holder finds its views by id.
 */
package cn.selnoza.rzrb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.TraveDetailActivity;
import cn.selnoza.rzrb.bean.TravelBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class TravelAdapter extends RecyclerView.Adapter<TravelAdapter.Holder> {
    private final Context mContext;
    private List<TravelBean> datas;
    /**
     * Filled lazily from the first parent seen in onCreateViewHolder and then reused; the click
     * handler starts the activity through it.
     */
    public Context context;
    private View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public TravelAdapter(Context mContext, List<TravelBean> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.trave_item, parent, false);
        Holder holder = new Holder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Declared final so that the click listener below can capture this row's bean.
        final TravelBean trave = datas.get(position);
        // Texts are built by concatenation: a price of 99 shows ￥99, and monthly sales of 12 show
        // 月销量：12.
        holder.price.setText("￥" + trave.getPrice());
        holder.title.setText(trave.getTitle());
        holder.time.setText("月销量：" + trave.getMonthSales());
        Glide.with(mContext).load(trave.getPicsrc()).into(holder.img);
        // A new listener is set on each bind, which replaces the one left from the previous bean
        // when the view is recycled.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TraveDetailActivity.class);
                // The scenic id is put under the extra key data.
                intent.putExtra("data", trave.getScenicId()); // 传值
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return datas != null ? datas.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView img;
        public TextView time;
        public TextView price;
        public View parent;

        public Holder(View parent, int viewType) {
            super(parent);
            this.parent = parent;
            title = (TextView) parent.findViewById(R.id.title);
            price = (TextView) parent.findViewById(R.id.price);
            img = (ImageView) parent.findViewById(R.id.img);
            time = (TextView) parent.findViewById(R.id.time);
        }
    }
}
