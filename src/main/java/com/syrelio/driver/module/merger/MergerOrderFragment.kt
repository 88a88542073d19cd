/*
 * Shows the orders as swipeable cards under a two-phase countdown on the grab button. The
 * presenter loads the list from the argument ids and then calls showOrderList, which starts a
 * one-second Handler loop. Phase 0 counts down with the button disabled; phase 1 restarts at 15
 * with it enabled, and the activity finishes when that reaches zero. Dragging the pager pauses the
 * loop and settling restarts it. setPresenter must be called before onViewCreated, and the
 * presenter is subscribed only between onResume and onPause.
 */
package com.syrelio.driver.module.merger

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.data.entity.CarpoolOrderEntity

/**
 * 拼单抢单
 * 抢单界面
 */
class MergerOrderFragment : BaseFragment(), MergerOrderContract.View {


    private lateinit var mPresenter: MergerOrderContract.Presenter

    //抢单显示空间
    private lateinit var pagerAdapter: MergerPagerWrap.MergerPagerAdapter

    /**************************************************
     * Handler 计时相关
     */
    private val initialSeconds = 3
    /**
     * Length of phase 1, the period in which the grab button is enabled.
     */
    private val resetSeconds = 15

    /**
     * 计数器相位开关
     */
    private var phase = 0


    /**
     * 剩余sec
     */
    private var remainingSeconds = initialSeconds
    /**
     * The no-argument Handler binds to the creating thread's Looper, so ticks run on the main
     * thread.
     */
    private val handler = Handler()
    /**
     * Trace: post runs a tick at once, so 3 becomes 2 and shows "2", then "1". The next tick hits
     * 0, sets 15 and phase 1, and shows the label with 15. It then counts 14 down to 1, and the
     * tick that reaches 0 finishes the activity.
     */
    private val timerRun = object : Runnable {
        override fun run() {
            // Clears any other queued copy, for example from the idle listener plus showOrderList,
            // so only one tick stays pending and the countdown never runs at double speed.
            handler.removeCallbacks(this)
            remainingSeconds--
            if (remainingSeconds <= 0) {
                when (phase) {
                    0 -> {
                        // 计时器相位 == 0, 初始相位，
                        remainingSeconds = resetSeconds
                        phase++
                    }
                    1 -> {
                        // 计时器相位 == 1, 计时结束，
                        remainingSeconds = 0
                        activity?.finish()
                    }
                }
            }
            updateGrabText(remainingSeconds, phase)
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * The button is enabled only in phase 1; any other phase returns before touching the text.
     */
    private fun updateGrabText(time: Int, bufferStatus: Int) {
        requireView().findViewById<TextView>(R.id.tvGrab)!!.run {
            isEnabled = bufferStatus == 1
            text = when (bufferStatus) {
                0 -> "$time"
                1 -> "收到派单\n$time"
                else -> return
            }
        }
    }

    override fun setPresenter(presenter: MergerOrderContract.Presenter) {
        this.mPresenter = presenter
    }

    /**
     * The adapter uses this fragment's own manager, which tags each card "android:switcher:<pager
     * id>:<position>"; showContent relies on those tags.
     */
    override fun showOrderList(orderList: List<CarpoolOrderEntity>) {
        pagerAdapter = MergerPagerWrap.MergerPagerAdapter(orderList, fragmentManager!!).apply {
            requireView().findViewById<ViewPager>(R.id.viewPager)!!.adapter = this
        }
        requireView().findViewById<ViewPager>(R.id.viewPager)!!.setPageTransformer(false, MergerPagerWrap.ScaleTransformer())

        // Posting rather than delaying means the first decrement happens immediately.
        handler.post(timerRun)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        rootView = inflater.inflate(R.layout.fragment_merger_order, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 视图销毁后停止计时
        handler.removeCallbacks(timerRun)
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arrow starts out selected.
        requireView().findViewById<ImageView>(R.id.ivTriangle)!!.isSelected = true



        // getStringArray returns null when the activity got no id array, and the !! then throws;
        // getOrderList also initialises the presenter's array that its event handler reads.
        arguments?.let {
            val arrays = it.getStringArray(MergerOrderActivity.KEY_ARRAY_ORDER)!!
            mPresenter.getOrderList(arrays)
        }

        requireView().findViewById<ViewPager>(R.id.viewPager)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Removing the pending tick freezes the countdown for as long as the user
                    // swipes.
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        // 拖动设置
                        handler.removeCallbacks(timerRun)
                        requireView().findViewById<ImageView>(R.id.ivTriangle)!!.visibility = View.INVISIBLE
                    }
                    // Posting at once means each settle counts one second off straight away.
                    ViewPager.SCROLL_STATE_IDLE -> {

                        // The countdown resumes on settle in either phase.
                        handler.post(timerRun)
                        requireView().findViewById<ImageView>(R.id.ivTriangle)!!.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Clicks fire only while the button is enabled, which the timer allows only in phase 1.
        requireView().findViewById<TextView>(R.id.tvGrab)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: android.view.View) {
                activity?.finish()
            }
        })
    }

    /**
     * index is the order's position in the presenter's array, used as the pager position. The
     * card shown there is the one FragmentPagerAdapter added under its tag (getItem would build
     * a new, unattached one).
     */
    override fun showContent(content: String, index: Int) {
        (fragmentManager!!.findFragmentByTag("android:switcher:${R.id.viewPager}:$index") as MergerHolderFragment?)?.showFail(content)
    }

    companion object {

        /**
         * The array, possibly null, is stored under the activity's key, which onViewCreated reads
         * back.
         */
        fun newInstance(arrayOrder: Array<String>?): MergerOrderFragment {
            val arguments = Bundle()
            arguments.putStringArray(MergerOrderActivity.KEY_ARRAY_ORDER, arrayOrder)
            val fragment = MergerOrderFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
