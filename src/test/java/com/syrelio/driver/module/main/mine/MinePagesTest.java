package com.syrelio.driver.module.main.mine;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.login.LoginTestKit.type;
import static com.syrelio.driver.module.main.mine.MineTestKit.awaitText;
import static com.syrelio.driver.module.main.mine.MineTestKit.find;
import static com.syrelio.driver.module.main.mine.MineTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.AssessmentEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.widget.TimeTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Evaluations, help centre, feedback and assessment statistics of a taxi driver. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest extends WithStubServer {
    private static <T extends Activity> T open(Class<T> screen) {
        MineTestKit.login("13800000001");
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void evaluationsShowTheRatedOrders() {
        EvaluationActivity screen = open(EvaluationActivity.class);
        await(() -> "2".equals(text(screen, R.id.tv_cumulative_order)));
        assertEquals("9", text(screen, R.id.tv_cumulative_score));
        assertEquals("1单", text(screen, R.id.tv_start_level_5_order_number));
        awaitText(screen, "师傅很准时");
        awaitText(screen, "车内整洁");
    }

    @Test
    public void helpCentreOpensAnswersDialsServiceAndFeedback() {
        HelpCenterActivity screen = open(HelpCenterActivity.class);
        awaitText(screen, "如何出车听单");
        ((View) find(screen.getWindow().getDecorView(), "如何出车听单").getParent()).performClick();
        awaitStarted(H5Activity.class);

        click(screen, R.id.rl_contact_customer_service);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());

        click(screen, R.id.rl_advice_feedback);
        awaitStarted(FeedbackActivity.class);
    }

    @Test
    public void feedbackIsSubmittedAndRepliesOpen() {
        FeedbackActivity screen = open(FeedbackActivity.class);
        awaitText(screen, "导航偏差");
        ((View) find(screen.getWindow().getDecorView(), "导航偏差").getParent()).performClick();
        awaitText(screen, "回复：已反馈给地图服务商");

        type(screen, R.id.et_content, "夜间接单提示音太小");
        click(screen, R.id.btn_push);
        awaitText(screen, "夜间接单提示音太小");
        await(() -> text(screen, R.id.et_content).isEmpty());
    }

    @Test
    public void assessmentFollowsTheDateRange() {
        AssessmentStatisticalActivity screen = open(AssessmentStatisticalActivity.class);
        TimeTable range = screen.findViewById(R.id.time_table);
        UserRepository users = MineTestKit.login("13800000001");
        AssessmentEntity expected = users.reqAssessment(range.getStartDate(), range.getEndDate())
                .toBlocking().first();
        await(() -> (expected.order_count + "单").equals(text(screen, R.id.tv_order_count)));
        assertEquals(expected.order_probability, text(screen, R.id.tv_order_probability));
        assertEquals(expected.income_recode + "元", text(screen, R.id.tv_income_recode));
    }
}
