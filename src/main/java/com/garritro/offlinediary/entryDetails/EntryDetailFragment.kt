/*
 * Runs the entry editor for one entry. onCreateView takes its starting state from the arguments on
 * first creation or from the saved bundle on recreation, and onViewCreated wires the views,
 * rebuilds checklist row frames and paints everything through showState. Each edit sets
 * hasChanged. saveAndFinish and the auto-save runnable build an Entry from the fields and store it
 * through EntryRepository, after which it becomes savedEntry. Stored images sit in the entry's own
 * folder, found by uuid, while images added here sit in the temporary images folder. Removing a
 * stored image is deferred in deletedImageNames until a save.
 */
package com.garritro.offlinediary.entryDetails

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.LogRepository
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.RightNow
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.ListItemFragment
import com.garritro.offlinediary.R
import com.garritro.offlinediary.alerts.MarkdownPreview
import com.garritro.offlinediary.alerts.MarkdownPreviewDialogBuilder
import com.garritro.offlinediary.data.EntryCheckableListItem
import com.garritro.offlinediary.databinding.FragmentEntryDetailBinding
import com.garritro.offlinediary.images.ContentProviderImageLoader
import com.garritro.offlinediary.images.FullscreenImagePagerActivity
import com.garritro.offlinediary.labels.LabelRepository
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.AppFolderUtilities
import com.garritro.offlinediary.storage.EntriesProvider
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.EntryImageUtilities
import com.garritro.offlinediary.storage.EntryRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.text.DateFormat
import java.util.Calendar
import java.util.UUID

/**
 * Edits one entry: title, icon, created date, labels, body or checklist rows, images, hidden
 * contents and markdown. Its arguments are the editor's intent extras (entry_id, 0 or absent for
 * a new entry; ExtraKeyEntryWasUndeleted; ExtraKeyCreateEntryOnDate; labels). Each checklist row
 * is a ListItemFragment in its own frame of the ListItemList.
 */
class EntryDetailFragment : FragmentBase(), ListItemFragment.OnFragmentInteractionListener {
    /**
     * Null outside the view's lifetime. binding throws there, which is why onDestroyView cancels
     * the handler's pending work before clearing this.
     */
    private var _binding: FragmentEntryDetailBinding? = null
    private val binding get() = _binding!!

    /** The stored entry being edited; null for a new one. */
    private var savedEntry: Entry? = null
    /**
     * Names the entry's images folder through buildEntryImagesFolderFile; set by loadFromArguments
     * or restoreState before any image is listed.
     */
    private var uuid = ""
    /**
     * Overwritten by the requested date, the loaded entry or the saved state; it stays at creation
     * time only for a plain new entry.
     */
    private var created = RightNow.getInstance().rightNow
    private var labels = ArrayList<String>()
    private var isList = false
    private var isMarkdown = false
    private var areContentsHidden = false
    /**
     * Names of stored images removed in the editor. They stay on disk until saveExistingEntry or
     * deleteExistingEntry receives this list, and the list is emptied after a successful save.
     */
    private var deletedImageNames = ArrayList<String>()
    /**
     * Gates saving: saveAndFinish finishes without writing when false, and autoSave does nothing.
     */
    private var hasChanged = false
    /** The list's result for the entry once saved here, kept for Back after an auto-save. */
    private var savedResult: Intent? = null
    /**
     * Bound to the main looper, so autoSave and the delayed showState run on the UI thread and may
     * touch views.
     */
    private val autoSaveHandler = Handler(Looper.getMainLooper())

    /** The checklist rows in order; each tag is "row<n>" and its frame's id is ROW_ID_BASE + n. */
    private var rowTags = ArrayList<String>()
    /**
     * Only grows, so a tag is never reused in this fragment's life even after rows are removed.
     * For example, with row0, row1 and row2, removing row1 and adding a row gives row3. It is
     * saved in state so restored rows keep distinct ids.
     */
    private var nextRowNumber = 0
    /**
     * Rows of the loaded entry, held from loadFromArguments until onViewCreated turns them into
     * row fragments.
     */
    private var startingListItems: List<EntryCheckableListItem>? = null

    /**
     * Both launchers are registered in onCreate, since the Activity Result API requires
     * registration before the fragment is started.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>
    /** Where the camera writes the photo being taken, in the temporary images folder as a picked image. */
    private var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
        // GetContent gives null when the user backs out of the picker, and then nothing changes.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) addImage(uri)
        }
        // TakePicture reports whether the camera wrote the file. When it did not, the prepared
        // file is deleted so the temporary folder does not list an empty image. When photoFile is
        // null, the result is ignored.
        takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken: Boolean ->
            photoFile?.let { if (isTaken) addPhoto(it) else it.delete() }
        }
    }

    /**
     * Only a first creation reads the arguments. That matters because loadFromArguments empties
     * the temporary images folder, and repeating it on rotation would lose images added before.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEntryDetailBinding.inflate(inflater, container, false)
        if (savedInstanceState == null) {
            loadFromArguments()
        } else {
            restoreState(savedInstanceState)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as ActivityBase
        // The title follows savedEntry, so a new entry still reads as new until it is first saved.
        activity.title = getString(if (savedEntry == null) R.string.entry_detail_new_entry else R.string.entry_detail_edit_entry)

        // The starting icon comes from the saved state, then the stored entry, then startingIcon
        // from an undeleted entry. Any change made with the picker marks the entry changed, and
        // the cleared callback is not needed here.
        binding.entryDetailFragmentIconEmojiPicker.init(
            binding.root,
            { activity.hideKeyboard() },
            { hasChanged = true },
            null,
            activity,
            savedInstanceState?.getString(STATE_ICON) ?: savedEntry?.icon ?: startingIcon
        )
        // The settings' icon picker, capitalization and font size rows.
        val preferences = Preferences.getInstance()
        binding.entryDetailFragmentIconEmojiPicker.visibility = if (preferences.showEmojiPickerOnEntryDetails) View.VISIBLE else View.GONE
        for ((field, capitalize) in listOf(binding.entryDetailFragmentName to preferences.autoCapitalizeEntryTitles, binding.entryDetailFragmentBody to preferences.autoCapitalizeEntryBodies)) {
            // The sentence-capitalization flag is added or masked out, leaving the other input
            // type bits as they are.
            field.inputType = if (capitalize) field.inputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES else field.inputType and InputType.TYPE_TEXT_FLAG_CAP_SENTENCES.inv()
            // Scales the size the layout just inflated, so it does not compound across view
            // recreation. For example, 16 px with a factor of 1.25 becomes 20 px.
            field.setTextSize(TypedValue.COMPLEX_UNIT_PX, field.textSize * preferences.fontSizeFactor)
        }
        binding.entryDetailFragmentCreatedDate.setOnClickListener { chooseCreatedDate() }
        binding.entryDetailFragmentCreatedTime.setOnClickListener { chooseCreatedTime() }
        // Resets the created time to the current moment and marks the entry changed.
        binding.entryDetailFragmentCreatedDateDefaultNow.setOnClickListener {
            setCreated(RightNow.getInstance().rightNow)
        }
        binding.entryDetailFragmentLabelGrid.setOnClickListener { chooseLabels() }
        // The new-item button appends a row at the end and focuses it.
        binding.entryDetailFragmentListItemList.setOnCreateNewListItemClickListener {
            addRow(rowTags.size, "", false).focusAndSetCursorAtEnd()
            hasChanged = true
        }

        // Rows restored by the fragment manager need their frames back before their views are made.
        rowTags.forEach { addRowFrame(rowTags.indexOf(it), it) }
        // Row fragments restored after recreation are new objects, so each one is given this
        // fragment as its listener again.
        childFragmentManager.fragments.filterIsInstance<ListItemFragment>().forEach { it.setOnFragmentInteractionListener(this) }
        // Only set after a first creation, since restoreState leaves it null; rows are appended in
        // stored order.
        startingListItems?.forEach { addRow(rowTags.size, it.text, it.isChecked) }
        // Cleared so that a later recreation of the view does not add the same rows twice.
        startingListItems = null

        // Added after loadFromArguments has set the title and body, so loading itself does not
        // mark the entry changed.
        val changeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { onTyped() }
            override fun afterTextChanged(s: Editable?) {}
        }
        binding.entryDetailFragmentName.addTextChangedListener(changeWatcher)
        binding.entryDetailFragmentBody.addTextChangedListener(changeWatcher)
        showState()
    }

    /**
     * The icon of the entry loaded from arguments, read only when onViewCreated starts the picker.
     */
    private var startingIcon: String? = null

    private fun loadFromArguments() {
        // With no arguments the fragment behaves as for a new entry.
        val args = arguments ?: Bundle()
        val entry: Entry?
        if (args.getBoolean(EntryDetailReadonlyActivity.EXTRA_KEY_ENTRY_WAS_UNDELETED, false)) {
            // Undo of a delete from this screen: the entry comes back as it stood in the editor,
            // with the id it was given again, and with the image removals not yet saved.
            entry = EntryRepository.getLastUnsavedEntry()
            // Stored images the editor had already removed stay marked, so the restored entry
            // keeps those removals pending.
            deletedImageNames = EntryRepository.getLastSavedDeletedImageNames() ?: ArrayList()
            // Set so that Save or auto-save writes the restored entry again even without further
            // edits.
            hasChanged = true
        } else {
            // On a fresh open, files left in the temporary folder would otherwise be listed by
            // imageFiles as images added to this entry.
            EntryImageUtilities.cleanTemporaryImagesFolder(contextHolder)
            // A missing id reads as 0, which means a new entry.
            val entryId = args.getLong(EntryDetailActivity.ARG_ENTRY_ID, 0)
            entry = if (entryId == 0L) null else EntriesProvider(contextHolder).load(entryId)
            // An id that loads nothing shows the invalid-entry container; the fields then take
            // new-entry defaults below.
            if (entryId != 0L && entry == null) {
                binding.entryDetailValidEntryContainer.visibility = View.GONE
                binding.entryDetailInvalidEntryContainer.visibility = View.VISIBLE
            }
        }

        // Also true for an undeleted entry that had never been saved, since it carries no id or id
        // 0.
        if (entry == null || entry.id == null || entry.id == 0L) {
            // A new entry: the list may ask for a calendar day and a notebook label.
            uuid = entry?.uuid?.ifEmpty { null } ?: UUID.randomUUID().toString()
            // The requested day arrives as milliseconds for the created time.
            if (args.containsKey(EntryDetailActivity.EXTRA_KEY_CREATE_ENTRY_ON_DATE)) {
                created = DateTime(args.getLong(EntryDetailActivity.EXTRA_KEY_CREATE_ENTRY_ON_DATE))
            }
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            (args.getSerializable(EntryDetailActivity.EXTRA_KEY_LABELS) as? List<String>)?.let { labels.addAll(it) }
            isMarkdown = Preferences.getInstance().useMarkdownForNewEntries
        }
        // A loaded or undeleted entry then replaces the defaults above with its own values.
        if (entry != null) {
            // Only an entry with a real id counts as stored, so an undeleted never-saved entry is
            // still saved as new.
            if (entry.id != null && entry.id != 0L) savedEntry = entry
            uuid = entry.uuid
            created = entry.created
            labels = ArrayList(entry.labels)
            isList = entry.isList
            isMarkdown = entry.isMarkdown
            areContentsHidden = entry.areContentsHidden
            startingIcon = entry.icon
            binding.entryDetailFragmentName.setText(entry.title)
            // Checklist rows cannot be shown yet, so they wait in startingListItems; the body text
            // goes straight into its field.
            if (isList) startingListItems = entry.listItems else binding.entryDetailFragmentBody.setText(entry.body)
        }
    }

    private fun restoreState(state: Bundle) {
        val entryId = state.getLong(STATE_ENTRY_ID, 0)
        // The stored entry is reloaded by id rather than kept in the bundle, so it reflects any
        // save made before recreation.
        savedEntry = if (entryId == 0L) null else EntriesProvider(contextHolder).load(entryId)
        // These keys are always written by onSaveInstanceState, so the non-null assertions hold
        // for bundles this fragment produced.
        uuid = state.getString(STATE_UUID)!!
        created = DateTime(state.getLong(STATE_CREATED))
        labels = state.getStringArrayList(STATE_LABELS)!!
        isList = state.getBoolean(STATE_IS_LIST)
        isMarkdown = state.getBoolean(STATE_IS_MARKDOWN)
        areContentsHidden = state.getBoolean(STATE_ARE_CONTENTS_HIDDEN)
        deletedImageNames = state.getStringArrayList(STATE_DELETED_IMAGES)!!
        hasChanged = state.getBoolean(STATE_HAS_CHANGED)
        @Suppress("DEPRECATION")
        savedResult = state.getParcelable(STATE_SAVED_RESULT)
        // Row order is kept so onViewCreated can put each restored row's frame back at its
        // position.
        rowTags = state.getStringArrayList(STATE_ROW_TAGS)!!
        nextRowNumber = state.getInt(STATE_NEXT_ROW_NUMBER)
        // Kept so that a camera result arriving after recreation still finds the file it wrote.
        photoFile = state.getString(STATE_PHOTO_FILE)?.let { File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 0 stands for an entry not yet stored, matching restoreState's check.
        outState.putLong(STATE_ENTRY_ID, savedEntry?.id ?: 0L)
        outState.putString(STATE_UUID, uuid)
        outState.putLong(STATE_CREATED, created.time)
        outState.putStringArrayList(STATE_LABELS, labels)
        outState.putBoolean(STATE_IS_LIST, isList)
        outState.putBoolean(STATE_IS_MARKDOWN, isMarkdown)
        outState.putBoolean(STATE_ARE_CONTENTS_HIDDEN, areContentsHidden)
        outState.putStringArrayList(STATE_DELETED_IMAGES, deletedImageNames)
        outState.putBoolean(STATE_HAS_CHANGED, hasChanged)
        outState.putParcelable(STATE_SAVED_RESULT, savedResult)
        outState.putStringArrayList(STATE_ROW_TAGS, rowTags)
        outState.putInt(STATE_NEXT_ROW_NUMBER, nextRowNumber)
        outState.putString(STATE_PHOTO_FILE, photoFile?.path)
        // Written only while the view exists; otherwise the key is absent and onViewCreated falls
        // back to the entry's icon.
        _binding?.let { outState.putString(STATE_ICON, it.entryDetailFragmentIconEmojiPicker.emoji) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending autoSave and delayed showState calls are dropped before binding is cleared,
        // since both read the binding.
        autoSaveHandler.removeCallbacksAndMessages(null)
        _binding = null
    }

    /** Shows the fields that follow from the state: dates, labels, body or rows, images. */
    private fun showState() {
        // Date and time are shown with the device locale's medium date and short time formats.
        binding.entryDetailFragmentCreatedDate.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(created.toDate())
        binding.entryDetailFragmentCreatedTime.text = DateFormat.getTimeInstance(DateFormat.SHORT).format(created.toDate())
        binding.entryDetailFragmentUpdated.text = savedEntry?.let {
            getString(R.string.entry_detail_updated_prefix, DateFormat.getDateTimeInstance().format(it.updated.toDate()))
        } ?: ""
        // The updated line shows only for a stored entry.
        binding.entryDetailFragmentUpdated.visibility = if (savedEntry == null) View.GONE else View.VISIBLE
        binding.entryDetailFragmentLabelGrid.setLabels(labels)
        binding.entryDetailFragmentContentsHidden.visibility = if (areContentsHidden) View.VISIBLE else View.GONE
        binding.entryDetailFragmentBody.visibility = if (isList) View.GONE else View.VISIBLE
        binding.entryDetailFragmentListItemList.visibility = if (isList) View.VISIBLE else View.GONE
        // The list is built once and captured by both callbacks, so a tapped position refers to
        // the same file that was shown.
        val files = imageFiles()
        binding.entryDetailFragmentImagePreviewGrid.setImages(files,
            { position -> startActivity(FullscreenImagePagerActivity.buildIntent(requireContext(), files, position)) },
            { position -> askToRemoveImage(files[position]) })
        // Makes onPrepareOptionsMenu run again so the checkable items follow the current state.
        requireActivity().invalidateOptionsMenu()
    }

    private fun setCreated(dateTime: DateTime) {
        created = dateTime
        hasChanged = true
        showState()
    }

    private fun chooseCreatedDate() {
        // Calendar.set(year, month, day) keeps the hour and minute. For example, picking a new day
        // for an entry created at 14:30 leaves it at 14:30 on that day.
        val calendar = Calendar.getInstance().apply { timeInMillis = created.time }
        registerDialog(DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            setCreated(DateTime(calendar.timeInMillis))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)))
    }

    private fun chooseCreatedTime() {
        val calendar = Calendar.getInstance().apply { timeInMillis = created.time }
        // Shown in 24-hour mode; only hour and minute change, the other fields of created stay.
        registerDialog(TimePickerDialog(requireContext(), { _, hours, minutes ->
            calendar.set(Calendar.HOUR_OF_DAY, hours)
            calendar.set(Calendar.MINUTE, minutes)
            setCreated(DateTime(calendar.timeInMillis))
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true))
    }

    /**
     * DatePickerDialog and TimePickerDialog are platform AlertDialogs, registered with the
     * activity before being shown.
     */
    private fun registerDialog(dialog: android.app.AlertDialog) {
        (requireActivity() as IAlertDialogRegistry).registerAlertDialog(dialog)
        dialog.show()
    }

    private fun chooseLabels() {
        // The entry's own labels are merged in, so a label missing from the repository still
        // appears. For example, repository Work and Home with entry labels Trip and Home give
        // Home, Trip, Work, checked true, true, false.
        val known = (LabelRepository.getInstance().getLabels() + labels).distinct().sorted()
        val checked = BooleanArray(known.size) { known[it] in labels }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.entry_detail_labels)
            .setMultiChoiceItems(known.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                labels = ArrayList(known.filterIndexed { index, _ -> checked[index] })
                hasChanged = true
                showState()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        (requireActivity() as IAlertDialogRegistry).registerAlertDialog(dialog)
    }

    // ---- Images

    /** The entry's stored images not marked for removal, then those added since it was opened. */
    private fun imageFiles(): List<File> {
        // A new entry has no stored images; names marked for removal are left out.
        val stored = (savedEntry?.images ?: emptyList()).filter { it !in deletedImageNames }
            .map { File(AppFolderUtilities.buildEntryImagesFolderFile(contextHolder, uuid), it) }
        // Images added in this session are ordered oldest first by modification time. A missing
        // folder makes listFiles return null, which gives an empty list.
        val added = AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder).listFiles()?.sortedBy { it.lastModified() } ?: emptyList()
        // Stored images come first, so positions in the preview grid follow this order.
        return stored + added
    }

    private fun addImage(uri: Uri) {
        try {
            // On failure the error is logged and a snackbar shown, and the state stays unchanged.
            ContentProviderImageLoader().copyToTemporaryImagesFolder(contextHolder, uri)
            hasChanged = true
            showState()
        } catch (e: Exception) {
            LogRepository.logException(CLASS_NAME, "addImage: ${e.message}")
            (requireActivity() as ActivityBase).showSnackbar(getString(R.string.entry_detail_error_adding_image))
        }
    }

    private fun chooseImageSource() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setItems(arrayOf(getString(R.string.entry_detail_choose_image), getString(R.string.entry_detail_take_photo))) { _, which ->
                if (which == 0) pickImageLauncher.launch("image/*") else takePhoto()
            }
            .show()
        (requireActivity() as IAlertDialogRegistry).registerAlertDialog(dialog)
    }

    private fun takePhoto() {
        // The photo gets a random name in the temporary folder, so it is listed alongside picked
        // images.
        val file = File(AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder, true), "${UUID.randomUUID()}.jpg")
        // Set before launching so the result callback knows which file was written.
        photoFile = file
        try {
            // The authority is the package name plus .fileprovider, which must match the provider
            // declared for the app. When no camera app can handle the request, a snackbar is
            // shown.
            takePhotoLauncher.launch(FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file))
        } catch (e: ActivityNotFoundException) {
            (requireActivity() as ActivityBase).showSnackbar(getString(R.string.entry_detail_error_adding_image))
        }
    }

    /** On the first photo, asks once whether photos also go to the gallery; with that setting on, they do. */
    private fun addPhoto(file: File) {
        hasChanged = true
        // The photo is already in the temporary folder, so showState lists it.
        showState()
        val preferences = Preferences.getInstance()
        preferences.hasTakenAtLeastOnePhoto = true
        // Asks only once. On the first photo with neither flag set, the dialog appears; Yes turns
        // the setting on and saves. No leaves it off, and later photos are neither saved nor asked
        // about. With the setting on, each photo is saved without asking.
        if (preferences.haveAskedUserToSavePhotosToGallery || preferences.savePhotosToGallery) {
            if (preferences.savePhotosToGallery) saveToGallery(file)
            return
        }
        preferences.haveAskedUserToSavePhotosToGallery = true
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.entry_detail_save_photos_to_gallery_question)
            .setPositiveButton(R.string.entry_detail_yes) { _, _ -> preferences.savePhotosToGallery = true; saveToGallery(file) }
            .setNegativeButton(R.string.entry_detail_no, null)
            .show()
        (requireActivity() as IAlertDialogRegistry).registerAlertDialog(dialog)
    }

    /** Copies a taken photo into the device's pictures through the media store. */
    private fun saveToGallery(file: File) = (requireActivity() as EntryDetailActivity).whenAllowedToWritePictures {
        try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH is only set from Android 10 (Q), the level where this media store
                // column is available.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = contextHolder.context.contentResolver
            // A null insert result throws into the catch below, which logs it and shows the
            // snackbar.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            // Both streams are closed by use, even when the copy fails.
            resolver.openOutputStream(uri)!!.use { output -> file.inputStream().use { it.copyTo(output) } }
        } catch (e: Exception) {
            LogRepository.logException(CLASS_NAME, "saveToGallery: ${e.message}")
            (requireActivity() as ActivityBase).showSnackbar(getString(R.string.entry_detail_error_saving_to_gallery))
        }
    }

    private fun askToRemoveImage(file: File) {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.entry_detail_remove_image_question)
            .setPositiveButton(R.string.entry_detail_remove) { _, _ -> removeImage(file) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        (requireActivity() as IAlertDialogRegistry).registerAlertDialog(dialog)
    }

    /** A stored image goes when the entry is saved; an added one goes at once. */
    fun removeImage(file: File) {
        // The choice follows the file's folder: a file in the temporary folder is deleted now, and
        // any other file is treated as stored, with only its name recorded.
        if (file.parentFile == AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder)) {
            file.delete()
        } else {
            deletedImageNames.add(file.name)
        }
        hasChanged = true
        showState()
    }

    // ---- Checklist rows

    private fun rowsLayout() = binding.entryDetailFragmentListItemList.listItemsContainer

    /**
     * A frame's id is derived from its tag so the child fragment manager can find the container
     * again after recreation; row5 gets ROW_ID_BASE + 5. The frame goes at the same index as its
     * tag in rowTags.
     */
    private fun addRowFrame(index: Int, tag: String) {
        val frame = FrameLayout(requireContext())
        frame.id = ROW_ID_BASE + tag.removePrefix(ROW_TAG_PREFIX).toInt()
        rowsLayout().addView(frame, index)
    }

    private fun addRow(index: Int, text: String, isChecked: Boolean): ListItemFragment {
        // The counter is read, then incremented, so each call gets the next unused number.
        val tag = ROW_TAG_PREFIX + nextRowNumber++
        rowTags.add(index, tag)
        addRowFrame(index, tag)
        val fragment = ListItemFragment.newInstance(false, isChecked, text, tag)
        fragment.setOnFragmentInteractionListener(this)
        // commitNow makes the row exist at once, so callers can focus it and row() can find it by
        // tag.
        childFragmentManager.beginTransaction().add(ROW_ID_BASE + tag.removePrefix(ROW_TAG_PREFIX).toInt(), fragment, tag).commitNow()
        return fragment
    }

    private fun removeRow(fragment: ListItemFragment) {
        // A fragment whose tag is not listed is ignored.
        val index = rowTags.indexOf(fragment.tag)
        if (index < 0) return
        // The fragment goes first, then its tag and frame at the same index, keeping rowTags and
        // the container's children aligned.
        childFragmentManager.beginTransaction().remove(fragment).commitNow()
        rowTags.removeAt(index)
        rowsLayout().removeViewAt(index)
    }

    private fun row(index: Int) = childFragmentManager.findFragmentByTag(rowTags[index]) as ListItemFragment

    /**
     * Rows are read in display order, giving the text and checked state of each.
     */
    private fun listItems() = rowTags.indices.map { EntryCheckableListItem(row(it).text, row(it).isChecked) }

    override fun onListItemFragmentAttached(fragment: ListItemFragment) {
        fragment.setOnFragmentInteractionListener(this)
    }

    override fun addNewListItemAndFocus(afterFragment: ListItemFragment, newText: String, newIsChecked: Boolean) {
        // The new row goes right after the given one, carrying any text passed in. For example,
        // with row0 and row1, adding after row0 inserts at index 1, between them.
        addRow(rowTags.indexOf(afterFragment.tag) + 1, newText, newIsChecked).focusAndSetCursorAtStart()
        hasChanged = true
    }

    override fun addNewListItemAndFocus(afterFragment: ListItemFragment) {
        addNewListItemAndFocus(afterFragment, "", false)
    }

    /**
     * Closing a row moves focus to the end of the row above; closing the first row moves focus
     * nowhere.
     */
    override fun onClickCloseListItemFragment(fragment: ListItemFragment) {
        val index = rowTags.indexOf(fragment.tag)
        removeRow(fragment)
        if (index > 0) row(index - 1).focusAndSetCursorAtEnd()
    }

    /** The row's text joins the end of the row above; the first row stays. */
    override fun onBackspaceToDeleteListItem(fragment: ListItemFragment) {
        val index = rowTags.indexOf(fragment.tag)
        // Backspace on the first row is ignored.
        if (index <= 0) return
        // The text is read before the row is removed. For example, rows milk and eggs become one
        // row milkeggs, with the cursor between the two parts.
        val text = fragment.text
        removeRow(fragment)
        row(index - 1).appendTextAndSetCursorBetweenTexts(text)
        hasChanged = true
    }

    /**
     * Edits inside rows go through onTyped, so they schedule auto-save as body typing does.
     */
    override fun onEntryHasBeenChanged() {
        onTyped()
    }

    /** Body lines become unchecked rows, and rows become body lines, when the mode changes. */
    private fun setIsList(newIsList: Boolean) {
        if (newIsList == isList) return
        if (newIsList) {
            // Blank lines are dropped, so a body of a, an empty line, then b gives two rows, a and
            // b.
            binding.entryDetailFragmentBody.text.toString().lines().filter { it.isNotBlank() }
                .forEach { addRow(rowTags.size, it, false) }
            // A checklist always starts with at least one row.
            if (rowTags.isEmpty()) addRow(0, "", false)
            binding.entryDetailFragmentBody.setText("")
        } else {
            // Checked states are lost when rows become body lines.
            binding.entryDetailFragmentBody.setText(listItems().joinToString("\n") { it.text })
            // Rows are removed from the front until none remain.
            while (rowTags.isNotEmpty()) removeRow(row(0))
        }
        isList = newIsList
        hasChanged = true
        showState()
    }

    // ---- Menu, save and delete

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activity_entry_detail_actions, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe calls skip any item missing from the inflated menu.
        menu.findItem(R.id.entry_detail_action_checklist)?.isChecked = isList
        menu.findItem(R.id.entry_detail_action_hide_contents)?.isChecked = areContentsHidden
        menu.findItem(R.id.entry_detail_action_markdown)?.isChecked = isMarkdown
        // Markdown preview is offered only for markdown entries that are not checklists.
        menu.findItem(R.id.entry_detail_action_preview_markdown)?.isVisible = isMarkdown && !isList
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.entry_detail_action_save -> saveAndFinish()
            R.id.entry_detail_action_checklist -> setIsList(!isList)
            R.id.entry_detail_action_add_image -> chooseImageSource()
            R.id.entry_detail_action_labels -> chooseLabels()
            R.id.entry_detail_action_hide_contents -> { areContentsHidden = !areContentsHidden; hasChanged = true; showState() }
            R.id.entry_detail_action_markdown -> { isMarkdown = !isMarkdown; hasChanged = true; showState() }
            // The preview is built from the title and body text as they stand in the editor.
            R.id.entry_detail_action_preview_markdown -> MarkdownPreviewDialogBuilder()
                .build(contextHolder, requireActivity() as IAlertDialogRegistry)
                .setView(MarkdownPreview.build(contextHolder, binding.entryDetailFragmentName.text.toString(), binding.entryDetailFragmentBody.text.toString()))
                .show()
            R.id.entry_detail_action_delete -> delete()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** The entry as it stands in the editor; a new one has no id. */
    private fun buildEntry(): Entry {
        // A checklist is stored as its rows encoded by EntryCheckableListItem.encode; otherwise
        // the body text is stored as typed.
        val body = if (isList) EntryCheckableListItem.encode(listItems()) else binding.entryDetailFragmentBody.text.toString()
        // The current time becomes the updated time only for a new entry; a stored entry keeps its
        // stored updated value.
        val now = RightNow.getInstance().rightNow
        // The image list comes from the stored entry; removals travel separately as
        // deletedImageNames.
        return Entry(savedEntry?.id, binding.entryDetailFragmentName.text.toString(), body, created,
            savedEntry?.updated ?: now, isList, isList, areContentsHidden, uuid,
            savedEntry?.images ?: emptyList(), labels.toList(), binding.entryDetailFragmentIconEmojiPicker.emoji,
            isFavorite = savedEntry?.isFavorite ?: false, isPinned = savedEntry?.isPinned ?: false, isMarkdown = isMarkdown)
    }

    /**
     * Saves a changed entry and returns RESULT_OK with its id to the list; an unchanged one
     * returns RESULT_CANCELED, unless it was auto-saved. A new entry with no title, text, item text
     * or image is not saved. An empty title is kept: the list and the read-only view show
     * "(No Title)" for it.
     */
    fun saveAndFinish() {
        val activity = requireActivity() as ActivityBase
        if (!hasChanged) {
            // An unchanged entry that was auto-saved still reports RESULT_OK with the auto-save's
            // result.
            activity.setResultAndFinish(if (savedResult == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, savedResult)
            return
        }
        val entry = buildEntry()
        // An empty new entry is dropped with a toast and finishes as canceled.
        if (isEmptyNewEntry(entry)) {
            Toast.makeText(activity, R.string.entry_detail_empty_entry_not_saved, Toast.LENGTH_SHORT).show()
            activity.setResultAndFinish(Activity.RESULT_CANCELED)
            return
        }
        // When saving fails the screen stays open; save has already shown the error.
        if (save(entry)) activity.setResultAndFinish(Activity.RESULT_OK, savedResult)
    }

    /**
     * Counts as empty only when unsaved, with a blank title, all rows blank, or a blank body when
     * listItems is null, and no images. For example, a new checklist with two blank rows and no
     * images counts as empty.
     */
    private fun isEmptyNewEntry(entry: Entry) = savedEntry == null && entry.title.isBlank() &&
        (entry.listItems?.all { it.text.isBlank() } ?: entry.body.isNullOrBlank()) && imageFiles().isEmpty()

    /** Stores the entry, which then stands as the saved one; savedResult tells the list of it. */
    private fun save(entry: Entry): Boolean {
        val isNew = savedEntry == null
        val entryId = if (isNew) {
            // saveNewEntry returns the new id, and -1 signals failure.
            EntryRepository.saveNewEntry(contextHolder, entry)
        } else {
            // For a stored entry, success is mapped to its existing id so both paths share the -1
            // check.
            if (EntryRepository.saveExistingEntry(contextHolder, entry, deletedImageNames)) entry.id!! else -1L
        }
        if (entryId == -1L) {
            (requireActivity() as ActivityBase).showSnackbar(getString(R.string.entry_detail_error_saving))
            return false
        }
        // The saved entry stands as the stored one from here, so later saves update it instead of
        // creating another.
        savedEntry = entry.also { it.id = entryId }
        // Pending removals were handed to the repository by this save, so the list starts empty
        // again.
        deletedImageNames = ArrayList()
        hasChanged = false
        // WAS_ENTRY_NEW stays true once any save in this session created the entry. For example,
        // after an auto-save creates it, a later Save that only updates still reports the entry as
        // new.
        savedResult = Intent()
            .putExtra(EntryDetailActivity.EXTRA_KEY_ENTRY_ID, entryId)
            .putExtra(EntryDetailActivity.EXTRA_KEY_WAS_ENTRY_NEW, isNew || savedResult?.getBooleanExtra(EntryDetailActivity.EXTRA_KEY_WAS_ENTRY_NEW, false) == true)
        return true
    }

    /** Typing marks the entry changed; with auto-save on, it is saved once typing stops for the auto-save timeout. */
    private fun onTyped() {
        hasChanged = true
        if (!Preferences.getInstance().autoSave) return
        // Each keystroke restarts the wait, so a save happens only after typing stops. For
        // example, with a 2000 ms timeout and keystrokes at 0 and 1500 ms, the save runs at 3500
        // ms.
        autoSaveHandler.removeCallbacks(autoSave)
        // postDelayed takes milliseconds, so the timeout preference is read as milliseconds.
        autoSaveHandler.postDelayed(autoSave, Preferences.getInstance().autoSaveTimeout.toLong())
    }

    /** Saves as Save does, without leaving; the updated line says so for the auto-save progress timeout. */
    private val autoSave = Runnable {
        val entry = buildEntry()
        // Nothing happens if a manual save already cleared hasChanged, the new entry is still
        // empty, or the save fails.
        if (!hasChanged || isEmptyNewEntry(entry) || !save(entry)) return@Runnable
        showState()
        // The auto-saved note replaces the updated line until the progress timeout, when showState
        // puts the updated line back.
        binding.entryDetailFragmentUpdated.setText(R.string.entry_detail_auto_saved)
        autoSaveHandler.postDelayed({ showState() }, Preferences.getInstance().autoSaveProgressTimeout.toLong())
    }

    /**
     * Deletes the entry, setting it aside with its images so that the list's Undo can bring it
     * back into this editor, and returns the list's code for a delete from the editor.
     */
    fun delete() {
        val activity = requireActivity() as ActivityBase
        val unsavedEntry = buildEntry()
        // A stored entry is deleted along with the editor's version and its pending removals; an
        // entry never stored passes only the editor's version.
        val success = savedEntry?.let {
            EntryRepository.deleteExistingEntry(contextHolder, it, unsavedEntry, deletedImageNames)
        } ?: EntryRepository.deleteNewEntry(contextHolder, unsavedEntry)
        // When deleting fails the editor stays open with a snackbar.
        if (!success) {
            activity.showSnackbar(getString(R.string.entry_detail_error_deleting))
            return
        }
        // Reports the editor's delete code, 50, as the result.
        activity.setResultAndFinish(EntryDetailActivity.RESULT_CODE_ENTRY_DELETED_FROM_EDIT)
    }

    companion object {
        private val CLASS_NAME = EntryDetailFragment::class.java.simpleName
        /**
         * Row tags are this prefix followed by the row number.
         */
        private const val ROW_TAG_PREFIX = "row"
        /**
         * Frame ids are this base plus the row number taken from the tag.
         */
        private const val ROW_ID_BASE = 0x00F00000
        /**
         * Keys in the bundle written by onSaveInstanceState and read back by restoreState and
         * onViewCreated.
         */
        private const val STATE_ENTRY_ID = "entryId"
        private const val STATE_UUID = "uuid"
        private const val STATE_CREATED = "created"
        private const val STATE_LABELS = "labels"
        private const val STATE_IS_LIST = "isList"
        private const val STATE_IS_MARKDOWN = "isMarkdown"
        private const val STATE_ARE_CONTENTS_HIDDEN = "areContentsHidden"
        private const val STATE_DELETED_IMAGES = "deletedImageNames"
        private const val STATE_HAS_CHANGED = "hasChanged"
        private const val STATE_SAVED_RESULT = "savedResult"
        private const val STATE_ROW_TAGS = "rowTags"
        private const val STATE_NEXT_ROW_NUMBER = "nextRowNumber"
        private const val STATE_ICON = "icon"
        private const val STATE_PHOTO_FILE = "photoFile"
    }
}
