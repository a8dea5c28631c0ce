/*
 * Drives a swipeable practice quiz. Once the view model delivers the question data, the activity
 * builds a ViewPager2 of per-question fragments and a bottom popup grid that indexes every
 * question. Page changes save the current position through the progress DAO and refresh the title
 * and the favorite icon. The collect button toggles the current question in the collect table.
 * Answers come back through questionResult, which updates the shared PracticeQuestionBankData
 * counts and syncs the error table, then tells the lifecycle helper so the popup redraws its
 * counts and the changed cell.
 */
package com.ixbelix.driving.ui.activity.driving

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixbelix.driving.R
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.bean.PracticeCollect
import com.ixbelix.driving.bean.PracticeError
import com.ixbelix.driving.bean.PracticeRecord
import com.ixbelix.driving.bean.QuestionBank
import com.ixbelix.driving.databinding.ActivityPracticeQuestionBankBinding
import com.ixbelix.driving.databinding.ItemQuestionBankIndexBinding
import com.ixbelix.driving.databinding.PopupPracticeQuestionBankBinding
import com.ixbelix.driving.db.PRACTICE_COLLECT_DAO
import com.ixbelix.driving.db.PRACTICE_ERROR_DAO
import com.ixbelix.driving.db.PRACTICE_PROGRESS_DAO
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.base.BaseRecyclerAdapter
import com.ixbelix.driving.ui.ext.toColor
import com.ixbelix.driving.ui.fragment.PracticeFragment
import com.ixbelix.driving.ui.helper.InjectBundle
import com.ixbelix.driving.ui.helper.loadsir.LoadSirHelper
import com.ixbelix.driving.ui.viewmodel.AbstractPracticeQuestionBankViewModel
import com.ixbelix.driving.ui.viewmodel.PracticeQuestionBankData
import com.ixbelix.driving.ui.widget.AverageGridItemDecoration
import java.util.ArrayList

class PracticeQuestionBankActivity :
    BaseActivity<ActivityPracticeQuestionBankBinding>() {

    /**
     * Key for this practice set; it selects the view model, keys saved progress in
     * PRACTICE_PROGRESS_DAO and is handed to every page fragment.
     */
    val mJoinKey by InjectBundle<String>()
    /**
     * Key under which favorites are stored in PRACTICE_COLLECT_DAO.
     */
    private val mCollectJoinKey by InjectBundle<String>()
    /**
     * Key under which wrongly answered questions are stored in PRACTICE_ERROR_DAO.
     */
    private val mErrorJoinKey by InjectBundle<String>()

    /**
     * Fans answer results out to its listeners; it is attached to the lifecycle and given the
     * popup only after data loads.
     */
    private val mPracticeDataChangeLifecycle = PracticeDataChangeLifecycle()

    private lateinit var mPracticeQuestionBankViewModel: AbstractPracticeQuestionBankViewModel


    private lateinit var mPracticeAdapter: PracticeAdapter

    private var mPopupView: PracticeQuestionBankBottomPopupView? = null

    private var mLoadService: LoadService<*>? = null

    /**
     * Numerator of the title; it starts from totalNum and moves by one per recorded or withdrawn
     * answer in questionResult.
     */
    private var questionTotal = 0

    /**
     * Single shared data object; the adapter and popup receive this same reference, so count
     * changes made here are what they read.
     */
    internal var mPracticeQuestionBankData: PracticeQuestionBankData? = null

    override fun initView() {
        bindViewClick(vb.ivCollect, vb.ivBack, vb.ivForward, vb.ivBulleted)

        // The factory picks the view model for mJoinKey; it must exist before the first load
        // below.
        mPracticeQuestionBankViewModel = AbstractPracticeQuestionBankViewModel.createViewModel(
            this, mJoinKey
        )

        // The retry action of the load page reruns the same load, so a failed request can be
        // retried from the error view.
        mLoadService =
            LoadSirHelper.register(vb.rootView) {
                loadQuestionBankId()
            }

        loadQuestionBankId()
    }

    internal fun loadQuestionBankId() {
        // Everything that needs question data is built in the success branch, since
        // mPracticeAdapter and mPopupView do not exist until it runs.
        mPracticeQuestionBankViewModel.loadQuestionBankId(mJoinKey).observe(this,
            ApiObserver<PracticeQuestionBankData>(loadService = mLoadService,
                success = {
                    mPracticeQuestionBankData = it
                    lifecycle.addObserver(mPracticeDataChangeLifecycle)
                    questionTotal = mPracticeQuestionBankData?.totalNum ?:0
                    changeTitle()
                    mPopupView = PracticeQuestionBankBottomPopupView(
                        mThis, mPracticeQuestionBankData
                    )
                    mPopupView?.onClickAdapterListener = ::onClick
                    XPopup.Builder(mThis).asCustom(mPopupView)
                    mPopupView?.let { mPracticeDataChangeLifecycle.listeners.add(it) }

                    mPracticeAdapter = PracticeAdapter(
                        mThis, mJoinKey, mPracticeQuestionBankData
                    )

                    vb.viewPager.offscreenPageLimit = 3
                    vb.viewPager.adapter = mPracticeAdapter
                    vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            // Runs in launchUI because the DAO update and changeFavorite are
                            // suspend calls; saving the position lets a reopened session resume on
                            // the same question.
                            override fun onPageSelected(position: Int) {
                                launchUI({
                                    mPracticeQuestionBankData?.currentPosition = position
                                    PRACTICE_PROGRESS_DAO.updateCurrentPosition(
                                        mJoinKey, position
                                    )
                                    changeTitle()
                                    changeFavorite(position)
                                })
                            }
                        })

                    vb.viewPager.setCurrentItem(mPracticeQuestionBankData?.currentPosition ?:0, false)
                }
            ))
    }

    override fun onClick(v: View?) {
        when (v) {
            vb.ivCollect -> {
                launchUI({
                    // Collect toggle: an exist count of 0 means not yet saved, so it inserts,
                    // otherwise it deletes the row; the icon is then re-read from the table rather
                    // than flipped locally.
                    val questionBank = mPracticeAdapter.getItem(vb.viewPager.currentItem) ?: return@launchUI
                    if (PRACTICE_COLLECT_DAO.exist(
                            mCollectJoinKey, questionBank.id
                        ) == 0
                    ) {
                        PRACTICE_COLLECT_DAO.insert(
                            PracticeCollect(
                                mCollectJoinKey, questionBank.id
                            )
                        )
                    } else {
                        PRACTICE_COLLECT_DAO.delete(
                            PracticeCollect(
                                mCollectJoinKey, questionBank.id
                            )
                        )
                    }
                    changeFavorite(vb.viewPager.currentItem)
                }, ApiObserver())
            }
            vb.ivBack -> {
                // ViewPager2 clamps the target to the adapter range, so back on the first question
                // or forward on the last does nothing.
                vb.viewPager.setCurrentItem(vb.viewPager.currentItem - 1)
            }
            vb.ivForward -> {
                vb.viewPager.setCurrentItem(vb.viewPager.currentItem + 1)
            }
            vb.ivBulleted -> {
                mPopupView?.show()
            }
        }
    }

    /**
     * Grid cell handler from the popup: jumps to the tapped question with the default smooth
     * scroll and closes the popup.
     */
    internal fun onClick(v: View, position: Int) {
        vb.viewPager.setCurrentItem(position)
        mPopupView?.dismiss()
    }


    /**
     * Shows a filled heart when the question is in the collect table and an outline otherwise; it
     * returns early when the adapter has no item.
     */
    internal suspend fun changeFavorite(position: Int) {
        val questionBank = mPracticeAdapter.getItem(position) ?: return
        if (PRACTICE_COLLECT_DAO.exist(
                mCollectJoinKey, questionBank.id
            ) == 0
        ) {
            vb.ivCollect.setImageResource(R.drawable.ic_baseline_favorite_border)
        } else {
            vb.ivCollect.setImageResource(R.drawable.ic_baseline_favorite)
        }
    }

    internal fun changeTitle() {
        // Example: 12 answered of 100 loaded questions gives 答题(12/100); before loading the
        // denominator falls back to 0.
        vb.titleBar.titleStr = "答题(${questionTotal}/${mPracticeQuestionBankData?.questionBanks?.size ?: 0})"
    }

    /**
     * Returns null when data is missing or position is at or past the end of the list.
     */
    fun getQuestionBank(position: Int): QuestionBank? {
        val banks = mPracticeQuestionBankData?.questionBanks
        return if (banks != null && position < banks.size) {
            banks[position]
        } else {
            null
        }
    }

    /**
     * Falls back to 20 when no data has loaded.
     */
    fun getChargeNum() = mPracticeQuestionBankData?.chargeNum ?: 20

    fun questionResult(position: Int, practiceRecord: PracticeRecord?) {
        // A null record withdraws an answer: both the error count and the answered total go down
        // by one.
        if (practiceRecord == null) {
            mPracticeQuestionBankData?.also {
                it.errorNum--
            }
            questionTotal--
        } else {
            // Counting happens at once, so the listeners below read the new correct/error counts;
            // the error table is updated inside launchUI.
            questionTotal++
            mPracticeQuestionBankData?.also {
                // state 1 counts as correct; any other value counts as an error.
                if (practiceRecord.state == 1) it.correctNum++ else it.errorNum++
            }
            launchUI({
                mPracticeQuestionBankData?.also {
                    // A correct answer removes the question from the error table; a wrong one
                    // inserts it only when exist returns 0, so repeated wrong answers do not
                    // insert it again.
                    if (practiceRecord.state == 1) {
                        PRACTICE_ERROR_DAO.delete(
                            PracticeError(
                                mErrorJoinKey, practiceRecord.questionBankId
                            )
                        )
                    } else {
                        //插入错题表
                        if (PRACTICE_ERROR_DAO.exist(
                                mErrorJoinKey, practiceRecord.questionBankId
                            ) == 0
                        ) {
                            PRACTICE_ERROR_DAO.insert(
                                PracticeError(
                                    mErrorJoinKey, practiceRecord.questionBankId
                                )
                            )
                        }
                    }
                }
            })
            // Only a correct answer advances; a wrong answer leaves the page in place.
            if (practiceRecord.state == 1) {
                //答对跳转到下一题
                vb.viewPager.setCurrentItem(vb.viewPager.currentItem + 1)
            }
        }
        // Runs for both branches, after the counts above have changed, so the popup refreshes its
        // numbers and redraws the cell at position.
        mPracticeDataChangeLifecycle.questionResult(
            mJoinKey, position
        )
        changeTitle()
    }

    /**
     * Pager adapter with one PracticeFragment per question; each fragment receives only the join
     * key and its position.
     */
    class PracticeAdapter(
        activity: FragmentActivity,
        private val joinKey: String,
        private val mPracticeQuestionBankData: PracticeQuestionBankData?
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return mPracticeQuestionBankData?.questionBanks?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            return PracticeFragment.newInstance(joinKey, position)
        }

        /**
         * The index must be within questionBanks; callers pass the pager's current item or the
         * selected page.
         */
        fun getItem(position: Int) =
            mPracticeQuestionBankData?.questionBanks?.get(position)
    }


    /**
     * Bottom sheet listing every question as a numbered grid with correct and error totals; as a
     * PracticeDataChangeListener it updates when an answer is recorded.
     */
    class PracticeQuestionBankBottomPopupView(
        context: Context,
        private val mPracticeQuestionBankData: PracticeQuestionBankData?,
    ) : BottomPopupView(context), PracticeDataChangeListener {

        /**
         * Null until addInnerContent runs, so the helpers below use safe calls.
         */
        private var vb: PopupPracticeQuestionBankBinding? = null
        private val mQuestionBankIndexAdapter = QuestionBankIndexAdapter()
        var onClickAdapterListener: ((View, Int) -> Unit)? = null

        override fun addInnerContent() {
            // Inflated without attaching, then added to bottomPopupContainer explicitly.
            vb = PopupPracticeQuestionBankBinding.inflate(
                LayoutInflater.from(context), bottomPopupContainer, false
            )
            bottomPopupContainer.addView(vb!!.root)
        }

        override fun onCreate() {
            super.onCreate()
            vb?.apply {
                tvTotal.text = "共${mPracticeQuestionBankData?.questionBanks?.size ?: 0}题"
                changeNum()

                // The grid gets its own list built from questionBanks, holding the same
                // QuestionBank objects, so a changed practiceRecord shows up once the cell is
                // rebound.
                mQuestionBankIndexAdapter.setDatas((mPracticeQuestionBankData?.questionBanks ?: ArrayList()).toMutableList())
                mQuestionBankIndexAdapter.setOnClickAdapterListener(onClickAdapterListener)

                //初始化recyclrView
                recyclerView.adapter = mQuestionBankIndexAdapter
                // Six cells per row.
                recyclerView.layoutManager = GridLayoutManager(context, 6)
                recyclerView.addItemDecoration(
                    AverageGridItemDecoration()
                )
            }
        }

        override fun getMaxHeight(): Int {
            // Caps the sheet at half the screen, e.g. 960 pixels on a 1920-pixel-tall screen.
            return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
        }

        private fun changeNum() {
            vb?.tvCorrectNum?.text = "${mPracticeQuestionBankData?.correctNum ?: 0}"
            vb?.tvErrorNum?.text = "${mPracticeQuestionBankData?.errorNum ?: 0}"
        }

        /**
         * Called through the lifecycle helper after questionResult; joinKey is not used here.
         */
        override fun questionResult(
            joinKey: String, position: Int
        ) {
            changeNum()
            mQuestionBankIndexAdapter.notifyItemChanged(position)
        }

        /**
         * Renders one grid cell per question, colored by its answer state.
         */
        class QuestionBankIndexAdapter :
            BaseRecyclerAdapter<ItemQuestionBankIndexBinding, QuestionBank>() {

            override fun onBindViewHolder(
                vb: ItemQuestionBankIndexBinding, bean: QuestionBank, position: Int
            ) {
                // Labels are 1-based, so position 0 shows 1.
                vb.root.text = "${position + 1}"
                val practiceRecord = bean.practiceRecord
                // No record means unanswered: neutral oval with black text; state 1 uses the
                // correct oval and state 0 the error oval, both with white text.
                if (practiceRecord == null) {
                    vb.root.background = AppCompatResources.getDrawable(
                        vb.root.context, R.drawable.bg_oval_un_bank
                    )
                    vb.root.setTextColor(com.ixbelix.driving.ui.R.color.black.toColor())
                } else if (practiceRecord.state == 1) {
                    vb.root.background = AppCompatResources.getDrawable(
                        vb.root.context, R.drawable.bg_oval_correct_bank
                    )
                    vb.root.setTextColor(R.color.white.toColor())
                } else if (practiceRecord.state == 0) {
                    vb.root.background = AppCompatResources.getDrawable(
                        vb.root.context, R.drawable.bg_oval_error_bank
                    )
                    vb.root.setTextColor(R.color.white.toColor())
                }

                // Hands the cell root and its position to the base adapter's click handling, which
                // feeds the listener set in onCreate.
                setViewClick(position, vb.root)
            }
        }
    }
}
