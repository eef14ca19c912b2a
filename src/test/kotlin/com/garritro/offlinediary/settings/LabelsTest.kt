package com.garritro.offlinediary.settings

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garritro.core.ContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.R
import com.garritro.offlinediary.components.ImageTextView
import com.garritro.offlinediary.labels.LabelRepository
import com.garritro.offlinediary.labels.ManageLabelsActivity
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LabelsTest {
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun labelsAreRenamedAndDeletedOnTheirEntries() {
        val contextHolder = ContextHolder.hold(RuntimeEnvironment.getApplication())
        fun write(labels: List<String>) = EntriesRoomProviderBuilder.getInstance().build(contextHolder).use {
            it.insertEntry(Entry(null, "title", "body", DateTime(), DateTime(), false, false, false, UUID.randomUUID().toString(), emptyList(), labels, null))
        }
        fun labelsOf(id: Long) = EntriesRoomProviderBuilder.getInstance().build(contextHolder).use { it.loadEntryWithId(id)!!.labels }
        val work = write(listOf("work", "personal"))
        val homework = write(listOf("homework"))
        LabelRepository.getInstance().addLabel("homework")

        val manage = Robolectric.buildActivity(ManageLabelsActivity::class.java).setup().get()
        val list = manage.findViewById<RecyclerView>(R.id.manage_labels_activity_recyclerview)
        fun clickRow(label: String, item: Int) {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<ImageTextView>(R.id.row_label_adapter_imagetextview).text.toString() == label }.performClick()
            shadowOf(latestDialog().listView).performItemClick(item)
        }
        clickRow("work", 0)
        latestDialog().findViewById<EditText>(R.id.edit_text_alert_component_edit_text)!!.setText("Job")
        latestDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("personal", "job"), labelsOf(work))
        assertEquals(listOf("homework"), labelsOf(homework))

        clickRow("personal", 1)
        latestDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("job"), labelsOf(work))
        assertEquals(listOf("homework", "job"), LabelRepository.getInstance().getLabels())
    }
}
