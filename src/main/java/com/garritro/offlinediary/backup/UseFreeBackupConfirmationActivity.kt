/*
 * Shows a confirmation screen for spending one free backup, and finishes with RESULT_OK in two
 * cases: the user confirms in a dialog, or the user returns from the premium subscription screen
 * and the purchase repository reports "import_export_pack" as bought. Cancel acts as a back press
 * and sets no result here. The title depends on how many free backups remain. The result launcher
 * is registered inside onCreate, before setInitialized(true) is called.
 */
package com.garritro.offlinediary.backup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.alerts.AlertDialogBuilder
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.databinding.ActivityUseFreeBackupConfirmationBinding
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.premium.PremiumSubscriptionActivity

class UseFreeBackupConfirmationActivity : ActivityBase() {
    private lateinit var binding: ActivityUseFreeBackupConfirmationBinding
    private lateinit var _useFreeBackupConfirmationActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUseFreeBackupConfirmationBinding.inflate(layoutInflater)
        setContentView(
            binding.root,
            binding.useFreeBackupConfirmationActivityToolbar,
            binding.useFreeBackupConfirmationActivityScrollableContent,
            true
        )

        // Exactly 2 remaining picks the "first free backup" title. Any other count, such as 1, 0
        // or 3, picks the "last free backup" title.
        binding.useFreeBackupConfirmationActivityTitleTextview.text =
            getString(if (Preferences.getInstance().numberOfFreeBackupsRemaining == 2L) {
                R.string.use_free_backup_confirmation_activity_use_first_free_backup
            }
            else {
                R.string.use_free_backup_confirmation_activity_use_last_free_backup
            })

        binding.useFreeBackupConfirmationActivityUseFreeBackupButton.setOnClickListener {
            // Only the dialog's positive button finishes with RESULT_OK. Cancel just dismisses the
            // dialog and leaves this screen open.
            AlertDialogBuilder()
                .build(contextHolder, this)
                .setTitle(R.string.use_one_free_backup_question)
                .setPositiveButton(R.string.use_free_backup) { _, _ ->
                    setResultAndFinish(RESULT_OK)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        binding.useFreeBackupConfirmationActivityCancelButton.setOnClickListener {
            // Routing through the back dispatcher makes Cancel behave exactly like a back press.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.useFreeBackupConfirmationActivityPurchaseTextview.text =
            getString(R.string.use_free_backup_confirmation_activity_to_get_unlimited_backups_premium)

        binding.useFreeBackupConfirmationActivityViewProductButton.text = getString(R.string.common_view_offline_diary_premium)

        // The listener reads the lateinit launcher, which is assigned further down. This works
        // because a click can only arrive after onCreate has returned.
        binding.useFreeBackupConfirmationActivityViewProductButton.setOnClickListener {
            _useFreeBackupConfirmationActivityLauncher.launch(
                Intent(this, PremiumSubscriptionActivity::class.java)
            )
        }

        // The returned result code is ignored. Only the purchase state decides, so without the
        // pack this screen simply stays open.
        _useFreeBackupConfirmationActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val purchasesViewModel = InAppPurchaseRepository.getInstance()

            if (purchasesViewModel.hasPurchased("import_export_pack")) {
                setResultAndFinish(RESULT_OK)
            }
        }

        setInitialized(true)
    }

    /**
     * Uses the same scrollable content view that was passed to setContentView.
     */
    override fun getSnackbarContainerView(): View {
        return binding.useFreeBackupConfirmationActivityScrollableContent
    }
}
