/*
 * Walks the user through an introduction and then three question pages on one screen, counted by
 * step. Each Next tap on a question page reads the chosen suggestion or the written question, plus
 * its answer, and refuses empty ones with a snackbar. It stores that pair before moving on, so
 * earlier pairs stay stored even if the user leaves midway. selectedQuestionIndex is shared by the
 * suggestion picker, the field refresh and the save step, and showQuestionFields must run after
 * any change to it or to the radio choice.
 */
package com.garritro.offlinediary.settings

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.garritro.core.LogRepository
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.alerts.SingleChoiceAlert
import com.garritro.offlinediary.alerts.SingleChoiceAlertDialogBuilder
import com.garritro.offlinediary.databinding.ActivitySecurityQuestionsBinding
import com.garritro.offlinediary.preferences.Preferences

/**
 * Sets the three security questions and their answers (a chosen or a written question each),
 * which the lock screen asks to remove a forgotten app lock. Finishes with RESULT_OK once all
 * three are saved.
 */
class SecurityQuestionsActivity : ActivityBase() {
    companion object {
        private val CLASS_NAME: String = SecurityQuestionsActivity::class.java.simpleName
        private const val NUM_QUESTIONS = 3
    }

    private lateinit var binding: ActivitySecurityQuestionsBinding
    /**
     * Loaded once in onCreate from the security_questions_prefilled array and indexed by
     * selectedQuestionIndex.
     */
    private lateinit var prefilledQuestions: Array<String>
    // 0 is the introduction, 1 to 3 the questions.
    private var step = 0
    /**
     * Index into prefilledQuestions of the suggestion shown; the picker dialog sets it, and each
     * new page resets it.
     */
    private var selectedQuestionIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivitySecurityQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.securityQuestionsActivityToolbar, binding.securityQuestionsActivityScrollableContent, true)
        prefilledQuestions = resources.getStringArray(R.array.security_questions_prefilled)

        // Runs whenever the prefilled option's checked state changes, so the visible fields follow
        // the radio choice.
        binding.securityQuestionsRadioPrefilled.setOnCheckedChangeListener { _, _ -> showQuestionFields() }
        binding.securityQuestionsTextviewSelectedQuestion.setOnClickListener {
            SingleChoiceAlertDialogBuilder().build(contextHolder, this).setTitle(R.string.security_questions_activity_choose_question)
                .setChoices(prefilledQuestions.toList(), selectedQuestionIndex, object : SingleChoiceAlert.OnClickListener {
                    override fun onClick(index: Int) {
                        selectedQuestionIndex = index
                        showQuestionFields()
                    }
                }).show()
        }
        binding.securityQuestionsActivityButtonNext.setOnClickListener { onNextClicked() }

        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    private fun onNextClicked() {
        // On the introduction (step 0) nothing is read or saved, and the tap only moves on to
        // question 1.
        if (step > 0) {
            val custom = binding.securityQuestionsRadioCustom.isChecked
            // Both text inputs are trimmed, so an answer made only of spaces counts as empty.
            val question = if (custom) binding.securityQuestionsEdittextCustomQuestion.text.toString().trim() else prefilledQuestions[selectedQuestionIndex]
            val answer = (if (custom) binding.securityQuestionsEdittextCustomAnswer else binding.securityQuestionsEdittextPrefilledAnswer).text.toString().trim()
            if (question.isEmpty()) {
                showSnackbar(getString(R.string.security_questions_activity_must_provide_question))
                // Returning before step++ keeps the user on the same page with their input intact.
                return
            }
            if (answer.isEmpty()) {
                showSnackbar(getString(R.string.security_questions_activity_must_provide_answer))
                return
            }
            // Step 3 falls to the else branch, since only steps 1 to 3 reach this point.
            when (step) {
                1 -> Preferences.getInstance().setSecurityQuestion1(question, answer)
                2 -> Preferences.getInstance().setSecurityQuestion2(question, answer)
                else -> Preferences.getInstance().setSecurityQuestion3(question, answer)
            }
            if (step == NUM_QUESTIONS) {
                showToast(getString(R.string.security_questions_activity_saved))
                setResultAndFinish(Activity.RESULT_OK)
                return
            }
        }

        // The suggestion index then becomes (step - 1) modulo the number of suggestions. Step 1
        // gives 0, step 2 gives 1 and step 3 gives 2; with only two suggestions, step 3 would wrap
        // back to 0.
        step++
        // Each question starts from another suggestion.
        selectedQuestionIndex = (step - 1) % prefilledQuestions.size
        binding.securityQuestionsIntroLayout.visibility = View.GONE
        binding.securityQuestionsQuestionsLayout.visibility = View.VISIBLE
        binding.securityQuestionsTextviewTitle.text = getString(R.string.security_questions_activity_question_number, step)
        // Each page starts on the suggestion option with empty fields, so text from the previous
        // page is not carried over.
        binding.securityQuestionsRadioPrefilled.isChecked = true
        binding.securityQuestionsEdittextPrefilledAnswer.setText("")
        binding.securityQuestionsEdittextCustomQuestion.setText("")
        binding.securityQuestionsEdittextCustomAnswer.setText("")
        // The last page's button reads save, which matches the finish at step 3 above.
        binding.securityQuestionsActivityButtonNext.setText(if (step == NUM_QUESTIONS) R.string.settings_save else R.string.settings_next)
        showQuestionFields()
    }

    private fun showQuestionFields() {
        val custom = binding.securityQuestionsRadioCustom.isChecked
        // The suggestion text is refreshed even while hidden, so it is current when the user
        // switches back to it.
        binding.securityQuestionsTextviewSelectedQuestion.text = prefilledQuestions[selectedQuestionIndex]
        binding.securityQuestionsTextviewSelectedQuestion.visibility = if (custom) View.GONE else View.VISIBLE
        binding.securityQuestionsEdittextPrefilledAnswer.visibility = if (custom) View.GONE else View.VISIBLE
        binding.securityQuestionsEdittextCustomQuestion.visibility = if (custom) View.VISIBLE else View.GONE
        binding.securityQuestionsEdittextCustomAnswer.visibility = if (custom) View.VISIBLE else View.GONE
    }

    /**
     * Setting the questions is no reason to lock the app.
     */
    override fun shouldLockAppOnStop(): Boolean {
        return false
    }

    override fun getSnackbarContainerView(): View {
        return binding.securityQuestionsActivityScrollableContent
    }
}
