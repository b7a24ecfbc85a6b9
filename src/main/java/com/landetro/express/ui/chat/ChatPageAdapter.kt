/*
 * Supplies a pager with exactly two pages, a patterns page at position 0 and a chat page at
 * position 1, building both fragments and their localized titles once when the adapter is
 * constructed. The pager reads the page count and then indexes the two parallel arrays by
 * position.
 */
package com.landetro.express.ui.chat

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.landetro.express.R
import com.landetro.express.ui.chat.chatpatterns.ChatPatternsFragment
import com.landetro.express.ui.chat.chattopic.ChatTopicFragment

class ChatPageAdapter(context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val titles: Array<String> = arrayOf(context.getString(R.string.patterns), context.getString(R.string.chat))
    private val fragments: Array<Fragment> = arrayOf(ChatPatternsFragment.newInstance(), ChatTopicFragment.newInstance())

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    /**
     * This count must match the length of both arrays, or getItem and getPageTitle go out of
     * bounds.
     */
    override fun getCount(): Int = PAGE_COUNT

    private companion object {

        @Deprecated("")
        const val PAGE_COUNT = 2
    }
}
