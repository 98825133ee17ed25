package cn.selnoza.rzrb.DragGridView;

/**
 * 拖动变换位置的接口
 *
 * @see DragGridView
 */
public interface DragGridBaseAdapter {
    /**
     * 重新排列数据
     *
     * @param oldPosition
     * @param newPosition
     */
    public void reorderItems(int oldPosition, int newPosition);

    /**
     * 设置某个item隐藏
     *
     * @param hidePosition
     */
    public void setHideItem(int hidePosition);
}
