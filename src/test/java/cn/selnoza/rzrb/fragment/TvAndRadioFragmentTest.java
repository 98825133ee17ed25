/*
 * Walks the question tab, hosted in an AboutActivity, through its screens against the AppServer
 * store. It covers the tab's six-question list and type menu, a question's detail page, the list
 * for a question's type, the common-questions list and the journalist entry. It then asks a
 * department through BranchDirectActivity and BrokePoliticActivity. The ask is refused until a
 * type is picked from AskingListActivity, whose result is fed back by hand, and the stored
 * question is then checked field by field. The refreshed tab list stays the same, while
 * PolicalMineFragment in PoliticalMineActivity lists the new question.
 */
package cn.selnoza.rzrb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.CitizenTestBase;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.AboutActivity;
import cn.selnoza.rzrb.activity.AskingListActivity;
import cn.selnoza.rzrb.activity.BranchDirectActivity;
import cn.selnoza.rzrb.activity.BrokePoliticActivity;
import cn.selnoza.rzrb.activity.JournalistActivity;
import cn.selnoza.rzrb.activity.PoliticalMineActivity;
import cn.selnoza.rzrb.activity.PoliticsListActivity;
import cn.selnoza.rzrb.activity.QuestionListActivity;
import cn.selnoza.rzrb.activity.WebQuestionActivity;
import cn.selnoza.rzrb.bean.QuestionBean;

/** The 问政 tab: questions and their detail, more of a type, common questions, asking a department, my questions. */
@RunWith(RobolectricTestRunner.class)
public class TvAndRadioFragmentTest extends CitizenTestBase {

    @Test
    public void questionsListedAndAskedOfADepartmentShowUnderMine() throws Exception {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TvAndRadioFragment tab = new TvAndRadioFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView rec = tab.getView().findViewById(R.id.rec);
        // dataList and menuPager are read straight from the fragment and fill independently, so
        // each has its own await.
        assertTrue(AppServer.await(() -> tab.dataList.size() == 6));
        assertTrue(AppServer.await(() -> AppServer.texts(tab.menuPager).startsWith("时政要闻\n城市建设\n")));
        assertTrue(AppServer.texts(row(rec, 1)).contains("海曲路夜间施工噪音扰民"));
        // Tapping row 1 opens WebQuestionActivity for that question.
        row(rec, 1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("问题详情", text(Robolectric.buildActivity(WebQuestionActivity.class, detail).setup().get(), R.id.title_name));
        // The more button on row 1 opens the list for that question's type, whose title is the
        // type's name.
        row(rec, 1).findViewById(R.id.more).performClick();
        PoliticsListActivity more = Robolectric.buildActivity(PoliticsListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("投诉", text(more, R.id.title_name));
        RecyclerView moreRec = more.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> moreRec.getAdapter().getItemCount() == 6));
        // QuestionListActivity is built without an intent and loads the common questions by
        // itself.
        QuestionListActivity common = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        RecyclerView commonRec = common.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> commonRec.getAdapter().getItemCount() == 4));
        // Row 0 holds the entry buttons (jzzf, bmzd, wdts) rather than a question, which is why
        // the questions start at row 1.
        row(rec, 0).findViewById(R.id.jzzf).performClick();
        assertEquals(JournalistActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // 部门直达 → a department → 发布问政, which needs a type picked from the list.
        row(rec, 0).findViewById(R.id.bmzd).performClick();
        BranchDirectActivity branch = Robolectric.buildActivity(BranchDirectActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView units = branch.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> units.getAdapter().getItemCount() == 7));
        // Row 2 of the units list is the department whose name then fills the form's branch field.
        row(units, 2).performClick();
        BrokePoliticActivity ask = Robolectric.buildActivity(BrokePoliticActivity.class, shadowOf(branch).getNextStartedActivity()).setup().get();
        assertEquals("市交通运输局", text(ask, R.id.branch));
        ((EditText) ask.findViewById(R.id.input_title)).setText("夜班公交何时开通");
        ((EditText) ask.findViewById(R.id.input_content)).setText("高铁站晚上九点后没有公交，希望增开夜班车。");
        // This first send has a title and content but no type, so it is refused with a toast.
        ask.findViewById(R.id.send).performClick();
        toast("请选择问政类型");
        ask.findViewById(R.id.type).performClick();
        // The type picker is started for a result. Its answer is handed back to the form with
        // receiveResult, since nothing else delivers it between the two built activities.
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        AskingListActivity types = Robolectric.buildActivity(AskingListActivity.class, pick.intent).setup().get();
        RecyclerView typeRec = types.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> types.dataList.size() == 3));
        row(typeRec, 0).performClick();
        shadowOf(ask).receiveResult(pick.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        ask.findViewById(R.id.send).performClick();
        toast("提交成功，请等待受理");
        // questions has no entry before this ask, so index 0 is the new question. acceptId holds
        // the chosen department and type holds the picked type.
        JsonObject asked = AppServer.server.store().list("questions").get(0).getAsJsonObject();
        assertEquals("12", asked.get("acceptId").getAsString());
        assertEquals(1, asked.get("type").getAsInt());
        assertEquals(2, asked.get("isOpen").getAsInt());

        // Not public (the form's default), so the tab's list stays as it was; 我的咨询 shows it.
        tab.rec.startFresh();
        assertTrue(AppServer.await(() -> tab.dataList.size() == 6));
        assertEquals("海曲路夜间施工噪音扰民", tab.dataList.get(1).getTitle());
        row(rec, 0).findViewById(R.id.wdts).performClick();
        PoliticalMineActivity mine = Robolectric.buildActivity(PoliticalMineActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Fragment list = mine.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment in the container is cast to PolicalMineFragment to read its loaded
        // questions.
        assertTrue(AppServer.await(() -> ((PolicalMineFragment) list).getDataList().size() == 1));
        QuestionBean mineFirst = ((PolicalMineFragment) list).getDataList().get(0);
        assertEquals("夜班公交何时开通", mineFirst.getTitle());
        // The stored question's type name matches the title shown by the type list earlier, tying
        // the picked type to what was saved.
        assertEquals("投诉", mineFirst.getQuestionType().getName());
    }
}
