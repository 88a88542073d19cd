/*
 * Groups the pager adapter, which turns each order entity into a card fragment, with the
 * transformer that shrinks cards as they slide away from the centre.
 */
package com.syrelio.driver.module.merger

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syrelio.driver.data.entity.CarpoolOrderEntity
import com.syrelio.driver.module.vo.CarpoolOrderVO

class MergerPagerWrap {



    /**
     * Position n maps to list[n]; getItem runs only when the fragment manager has no card under
     * that position's tag.
     */
    class MergerPagerAdapter(
            private val list: List<CarpoolOrderEntity>,
            fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            val order = list[position]
            return MergerHolderFragment.newInstance(CarpoolOrderVO.createFrom(order))
        }

        override fun getCount(): Int {
            return list.size
        }

    }

    class ScaleTransformer : ViewPager.PageTransformer {

        /**
         * Scale is 0.9 plus 0.1 times (1 minus the distance from centre). For example, position 0
         * gives 1.0, ±0.5 gives 0.95 and ±1 gives 0.9; pages further off stay at 0.9.
         */
        override fun transformPage(view: View, position: Float) {
            when {
                position < -1 || position > 1 -> {
                    // Modify the default slide transition to shrink the page as well
                    view.scaleX = 0.9f
                    view.scaleY = 0.9f
                }
                // The first branch already took everything outside [-1, 1], so this covers the
                // whole visible range.
                position <= 1 -> {
                    // Modify the default slide transition to shrink the page as well
                    val scaleFactor = 0.9f + (1 - Math.abs(position)) * 0.1f
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                }
            }
        }
    }
}
