/*
 * Shows one message's title and content on a screen that receives the message as a serializable
 * Intent extra. start packs the message under EXTRA_MESSAGE_DETAILS, and onCreate reads it back
 * and fills the views.
 */
package com.syrelio.driver.module.main.mine.message.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.vo.MessageVO;
import com.zenmevex.view.HeadView;

public class MessageDetailsActivity extends BaseActivity {

    public static final String EXTRA_MESSAGE_DETAILS = "MESSAGE_DETAILS";
    private MessageVO messageVO;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public static void start(Context context, MessageVO messageVO) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        // onCreate reads this back with getSerializableExtra and a cast, so the value must arrive
        // as a MessageVO.
        intent.putExtra(EXTRA_MESSAGE_DETAILS, messageVO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // Binding must follow setContentView so that the head and content views already exist.
        ButterKnife.bind(this);

        messageVO = (MessageVO) getIntent().getSerializableExtra(EXTRA_MESSAGE_DETAILS);
        // Without the extra the views keep their layout defaults; an empty title falls back to a
        // fixed text, and empty content is shown as an empty string.
        if (messageVO != null) {
            mHeadView.setTitle(TextUtils.isEmpty(messageVO.title) ? "系统通知" : messageVO.title);
            mTvContent.setText(TextUtils.isEmpty(messageVO.content) ? "" : messageVO.content);
        }
    }
}
