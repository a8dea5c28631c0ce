/*
 * Shows one practice question from the bank held by the hosting PracticeQuestionBankActivity,
 * takes the user's answer and keeps the result. initView fetches the QuestionBank at mPosition,
 * parses its JSON answer list and decides between single and multiple choice; changeResult then
 * rebuilds the option rows, the buttons and the answer texts from the bank's practiceRecord, which
 * is the state every step reads. A single-choice tap goes straight to doQuestion, while
 * multiple-choice taps toggle marks in QuestionAdapter until Submit collects them. doQuestion
 * creates and stores a PracticeRecord, and Reset deletes it again; both then call changeResult,
 * which needs mQuestionAdapter to exist already.
 */
package com.ixbelix.driving.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.ixbelix.driving.R
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.bean.PracticeRecord
import com.ixbelix.driving.bean.QuestionBank
import com.ixbelix.driving.bean.QuestionItem
import com.ixbelix.driving.cache.isVip
import com.ixbelix.driving.databinding.FragmentPracticeBinding
import com.ixbelix.driving.databinding.ItemQuestionBinding
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.ui.activity.driving.PracticeQuestionBankActivity
import com.ixbelix.driving.ui.activity.driving.VipUpActivity
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.base.BaseFragment
import com.ixbelix.driving.ui.base.BaseRecyclerAdapter
import com.ixbelix.driving.ui.dialog.showAlertDialog
import com.ixbelix.driving.ui.ext.toInt
import com.ixbelix.driving.ui.ext.textSpan
import com.ixbelix.driving.ui.ext.toColor
import com.ixbelix.driving.ui.helper.InjectBundle
import com.ixbelix.driving.ui.utils.FullyLinearLayoutManager

class PracticeFragment : BaseFragment<FragmentPracticeBinding>() {
    /**
     * newInstance stores the arguments under keys spelled exactly like these two properties.
     */
    private val mJoinKey: String by InjectBundle()
    private val mPosition: Int by InjectBundle()
    private var mQuestionBank: QuestionBank? = null
    private var mPracticeQuestionBankActivity: PracticeQuestionBankActivity? = null
    private lateinit var mQuestionAdapter: QuestionAdapter

    companion object {
        /**
         * Keys are 1-based option numbers, so an eighth option would find no letter here.
         */
        private val INDEX_MAP = linkedMapOf(
            1 to "A", 2 to "B", 3 to "C", 4 to "D", 5 to "E", 6 to "F", 7 to "G"
        )

        fun newInstance(joinKey: String, position: Int): PracticeFragment {
            val fragment = PracticeFragment()
            val bundle = Bundle()
            bundle.putString("mJoinKey", joinKey)
            bundle.putInt("mPosition", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        bindViewClick(
            vb.buttonReset,
            vb.buttonSubmit
        )

        mPracticeQuestionBankActivity = context as? PracticeQuestionBankActivity
        // When the host is not a PracticeQuestionBankActivity or has no bank at this position,
        // setup stops here and the adapter is never created.
        val questionBank = mPracticeQuestionBankActivity?.getQuestionBank(mPosition) ?: return
        mQuestionBank = questionBank
        // answers is a JSON int array such as "[1,3]"; a null parse result becomes an empty list,
        // which then counts as single choice.
        questionBank.answerArr = JSON.parseArray(questionBank.answers, Int::class.java) ?: arrayListOf()
        mQuestionBank?.multiple = mQuestionBank!!.answerArr!!.size > 1
        // mPosition is zero-based, so position 0 is shown as question 1.
        vb.tvQuestion.text = "${mPosition + 1}、${questionBank.question}"
        vb.ivLargeUrl.visibility =
            if (questionBank.largeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (vb.ivLargeUrl.visibility == View.VISIBLE) {
            Glide.with(requireContext()).load(questionBank.largeUrl).into(vb.ivLargeUrl)
        }
        mQuestionAdapter = QuestionAdapter(mQuestionBank?.multiple ?: false)
        mQuestionAdapter.setOnClickAdapterListener(::onClickAdapter)
        changeResult()
        vb.recyclerView.adapter = mQuestionAdapter
        vb.recyclerView.layoutManager = FullyLinearLayoutManager(requireContext())
        (vb.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * A null selects means the question is unanswered. A non-null selects locks the adapter and
     * hides Submit. Reset, the answer and the explanation appear only for a stored state of 0, so
     * with answers [1, 3] and a stored pick of [1] the text reads 答案：A、C.
     */
    private fun changeResult() {
        if (mQuestionBank == null) return
        val selects = mQuestionBank?.practiceRecord?.let {
            JSON.parseArray(it.select, Int::class.java) ?: arrayListOf()
        }
        mQuestionAdapter.isSelect = selects != null
        vb.buttonSubmit.visibility =
            if (selects == null && (mQuestionBank?.multiple ?: false)) View.VISIBLE else View.GONE
        vb.tvAnswers.visibility =
            if (mQuestionBank?.practiceRecord?.state == 0) View.VISIBLE else View.GONE
        vb.buttonReset.visibility =
            if (vb.tvAnswers.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        vb.tvBestAnswer.visibility =
            if (vb.tvAnswers.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        if (vb.tvAnswers.visibility == View.VISIBLE) {
            vb.tvAnswers.text = "答案：" + mQuestionBank?.answerArr!!.map {
                INDEX_MAP[it]
            }.joinToString("、")
            vb.tvBestAnswer.text = "解析：\n" + mQuestionBank?.bestAnswer
            // This call sets the text again, with the explanation part passed to setSpanText and a
            // hint-color foreground span.
            vb.tvBestAnswer.textSpan("解析：\n" + (mQuestionBank?.bestAnswer ?: "")) {
                setSpanText(mQuestionBank?.bestAnswer ?: "")
                addForegroundColorSpan(R.color.text_hint_color_2.toColor())
            }
        }
        mQuestionBank?.let {
            // With answers [1, 3] and selects [1], options 1 and 3 get true, 2 and 4 get null, so
            // an unpicked correct option is still shown as correct.
            val questions = JSON.parseArray(it.items, String::class.java).mapIndexed { index, s ->
                // correct options are marked true, wrongly chosen ones false, the rest unmarked
                val checkStatus =
                    if (selects == null) null
                    else if (it.answerArr!!.contains(index + 1)) true
                    else if (selects.contains(index + 1)) false
                    else null
                QuestionItem(s, index + 1, checkStatus)
            }
            mQuestionAdapter.setDatas(questions.toMutableList())
            mQuestionAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Multiple-choice taps are ignored here because the adapter toggles them itself. The
     * zero-based position becomes a 1-based option number.
     */
    private fun onClickAdapter(view: View, position: Int) {
        if (mQuestionBank?.multiple == false) {
            doQuestion(arrayListOf(position + 1))
        }
    }

    override fun onClick(v: View) {
        when (v) {
            vb.buttonReset -> {
                mQuestionBank?.let {
                    launchUI({
                        PracticeRecord(mJoinKey, it.id, 1, null)
                        // Reset is visible only when a record with state 0 exists, which keeps
                        // this !! satisfied.
                        PRACTICE_RECORD_DAO.delete(it.practiceRecord!!)
                        // The host is told the question is unanswered again before the record is
                        // cleared locally and the view redrawn.
                        mPracticeQuestionBankActivity?.questionResult(mPosition, null)
                        it.practiceRecord = null
                        changeResult()
                    })
                }
            }

            vb.buttonSubmit -> {
                // In multiple-choice mode a true checkStatus marks a tentative pick, so this
                // yields the 1-based numbers of the picked options; with nothing picked, Submit
                // does nothing.
                val select = mQuestionAdapter.datas.filter { it.checkStatus != null }
                    .map { it.index }
                if (select.isNotEmpty()) {
                    doQuestion(select)
                }
            }
        }
    }

    private fun doQuestion(select: List<Int>) {
        // For non-VIP users, questions past the host's chargeNum (positions from chargeNum on) are
        // blocked. The !! needs the fragment to be hosted by PracticeQuestionBankActivity.
        if (mPracticeQuestionBankActivity!!.run { mPosition >= getChargeNum() } && !isVip()) {
            showAlertDialog {
                title(title = "请升级VIP")
                message(message = "升级VIP后可以继续答题")
                positiveButton(name = "去升级") {
                    this@PracticeFragment.startActivity(
                        Intent(this@PracticeFragment.requireContext(), VipUpActivity::class.java)
                    )
                }
            }
            return
        }
        // Only the first answer is kept: once practiceRecord is set, later calls leave it
        // unchanged until Reset clears it.
        mQuestionBank?.let {
            if (it.practiceRecord == null) {
                // The answer counts as correct when the chosen options are exactly the answers, so
                // with answers [1, 3] a pick of [1] gives a wrong state.
                val state = select.toSet() == it.answerArr!!.toSet()
                // The record is set in memory before the coroutine runs, so the host and
                // changeResult both see the answered state.
                it.practiceRecord = PracticeRecord(
                    mJoinKey,
                    it.id,
                    state.toInt,
                    JSON.toJSONString(select)
                )
                // The host is told first, the record is inserted after that, and the view is
                // redrawn last.
                launchUI({
                    mPracticeQuestionBankActivity?.questionResult(mPosition, it.practiceRecord)
                    PRACTICE_RECORD_DAO.insert(it.practiceRecord!!)
                    changeResult()
                }, ApiObserver())
            }
        }
    }

    /**
     * multiple is fixed when the fragment creates the adapter, and taps on the rows only toggle
     * marks in multiple-choice mode.
     */
    class QuestionAdapter(private val multiple: Boolean) :
        BaseRecyclerAdapter<ItemQuestionBinding, QuestionItem>() {
        /**
         * Set by changeResult once the question has an answer; while it is true, multiple-choice
         * taps change nothing.
         */
        var isSelect = false

        override fun onBindViewHolder(vb: ItemQuestionBinding, bean: QuestionItem, position: Int) {
            vb.tvAnswers.text = bean.item
            vb.tvAnswersIndex.text = INDEX_MAP[position + 1]
            vb.ivSelectAnswers.visibility =
                if (bean.checkStatus != null) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the letter's space, so rows stay aligned while the
            // icon is shown.
            vb.tvAnswersIndex.visibility =
                if (bean.checkStatus != null) View.INVISIBLE else View.VISIBLE
            if (vb.ivSelectAnswers.visibility == View.VISIBLE) {
                vb.ivSelectAnswers.setImageResource(
                    when (bean.checkStatus) {
                        true -> R.mipmap.img_correct
                        false -> R.mipmap.img_error
                        else -> 0
                    }
                )
            }
            setViewClick(position, vb.root)
        }

        /**
         * Toggles one option between picked (true) and unpicked (null). Only the tapped row is
         * refreshed, and the fragment turns off change animations so the refresh does not flicker.
         */
        override fun subOnClickAdapter(v: View, position: Int) {
            if (multiple) {
                if (!isSelect) {
                    val bean = getItem(position)
                    if (bean.checkStatus == null)
                        bean.checkStatus = true
                    else bean.checkStatus = null
                    notifyItemChanged(position)
                }
            }
        }
    }
}
