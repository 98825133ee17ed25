/*
 * Opens vote items from Home's feed: one row leads to WebVoteActivity, another to VoteActivity for
 * content 107 with three options. Voting for one option raises its count and the total once; a
 * second vote by the same user is refused with a toast and changes no count on screen or in the
 * stub store's voteRecords. The rules button and an option's detail page are then opened from the
 * same VoteActivity, and the detail page also refuses a further vote. text, row and toast are
 * helpers from CitizenTestBase.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.CitizenTestBase;
import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NewsBean;

/** A vote opened from Home's feed shows its options and counts; a user's vote counts once; the rules, an option's page, a web vote. */
@RunWith(RobolectricTestRunner.class)
public class VoteActivityTest extends CitizenTestBase {

    @Test
    public void votesCountOncePerUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This title's row opens WebVoteActivity, titled 投票.
        AppServer.homeRow(main, "2020年度“日照好人”网络投票开始啦").performClick();
        WebVoteActivity web = Robolectric.buildActivity(WebVoteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("投票", text(web, R.id.title_name));
        AppServer.homeRow(main, "2020年度十佳文明社区评选").performClick();
        VoteActivity vote = Robolectric.buildActivity(VoteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rec = vote.findViewById(R.id.rec);
        // The vote loads three options with two votes in total before any tap.
        assertTrue(AppServer.await(() -> vote.voteItembeans.size() == 3 && "2".equals(text(vote, R.id.vote_voteNum))));
        assertEquals("投票进行中", text(vote, R.id.vote_state));
        // signNum shows 3, one for each of the three option rows.
        assertEquals("3", text(vote, R.id.vote_signNum));
        String second = AppServer.texts(row(rec, 1));
        // The whole row text is the failure message, so a mismatch shows what the row actually
        // holds.
        assertTrue(second, second.contains("日照街道金海岸社区") && second.contains("2票") && second.contains("编号002"));

        row(rec, 0).findViewById(R.id.handle).performClick();
        toast("投票成功");
        // The first option goes from 0 to 1 and the total from 2 to 3.
        assertTrue(AppServer.await(() -> "3".equals(text(vote, R.id.vote_voteNum)) && vote.voteItembeans.get(0).getNum() == 1));
        row(rec, 1).findViewById(R.id.handle).performClick();
        // The same user voting again is refused, so the second option stays at 2 and the total at
        // 3.
        toast("您已投过票");
        assertTrue(AppServer.await(() -> vote.voteItembeans.get(1).getNum() == 2));
        assertEquals("3", text(vote, R.id.vote_voteNum));
        // Two seeded records plus the one accepted vote give three for content 107.
        assertEquals(3, AppServer.server.store().where("voteRecords", "contentId", "107").size());

        vote.findViewById(R.id.role).performClick();
        Intent rulesIntent = shadowOf(vote).getNextStartedActivity();
        // The rules page is a NewsBean whose link is built from the vote's content id 107.
        assertEquals("http://cp.newsapp.example:8082/portal/static/vote/107-rule.html", ((NewsBean) rulesIntent.getSerializableExtra("data")).getLinkUrl());
        assertEquals("活动规则", text(Robolectric.buildActivity(VoteRoleActivity.class, rulesIntent).setup().get(), R.id.title_name));
        row(rec, 2).performClick();
        VoteDetailActivity option = Robolectric.buildActivity(VoteDetailActivity.class, shadowOf(vote).getNextStartedActivity()).setup().get();
        assertEquals("石臼街道银河社区", text(option, R.id.title_name));
        // Clearing toasts keeps the earlier 您已投过票 from passing the check below.
        ShadowToast.reset();
        option.findViewById(R.id.vote).performClick();
        toast("您已投过票");

    }
}
