/*
 * Hosts the chat conversation list and does nothing beyond the initial fragment setup.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;

import app.chat.ui.ConversationListFragment;

/**
 * Thin host that puts a new ConversationListFragment into R.id.fragment on first creation.
 */
public class ConversationListActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        // When state is being restored, the fragment manager re-creates the earlier fragment
        // itself, so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            ConversationListFragment fragment = new ConversationListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).show(fragment).commit();
        }
    }

}
