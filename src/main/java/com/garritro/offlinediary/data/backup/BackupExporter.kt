/*
 * Writes and reads the backup format. export builds the whole zip in memory, then writes the
 * header followed by either the plain zip or its ciphertext. restore checks the header, decrypts
 * when the flag is set, and walks the zip entries in order. backupDiary and restoreDiary connect
 * these steps to the entries database, the preferences and the backup log. Images are matched to
 * entries by uuid, so restore depends on entries.json coming before the images, and export writes
 * it first.
 */
package com.garritro.offlinediary.data.backup

import android.os.Environment
import com.garritro.core.IContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.RightNow
import com.garritro.core.exceptions.InvalidFileFormatException
import com.garritro.offlinediary.backup.BackupLog
import com.garritro.offlinediary.backup.BackupLogRepository
import com.garritro.offlinediary.backup.BackupPasswordType
import com.garritro.offlinediary.backup.BackupType
import com.garritro.offlinediary.backup.preferences.BackupPreferences
import com.garritro.offlinediary.datastore.NotDecryptedException
import com.garritro.offlinediary.datastore.SerializableKeyValuePairsCollection
import com.garritro.offlinediary.datastore.VersionNotSupportedException
import com.garritro.offlinediary.preferences.IPreferences
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.AppFolderUtilities
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's backup file (*.odbv): "ODBV", the format version, a flag for a password, then a zip of
 * the entries (entries.json), the settings (settings) and the images (images/<uuid>/<name>). With
 * a password the zip is sealed with AES-GCM under a key derived from the password (PBKDF2), so a
 * wrong password fails the tag check.
 */
object BackupExporter {
    /**
     * The auto extension ends with this one, so "x.auto.odbv" also ends with ".odbv", and a check
     * for the plain extension matches both kinds.
     */
    const val BACKUP_FILE_EXTENSION = "odbv"
    const val AUTO_BACKUP_FILE_EXTENSION = "auto.odbv"
    /** The newest file format this code writes and reads. */
    const val FORMAT_VERSION = 1

    /**
     * Four ASCII bytes at the start of every file; restore compares them before reading anything
     * else.
     */
    private val MAGIC = "ODBV".toByteArray(Charsets.US_ASCII)
    private const val ENTRIES_FILE = "entries.json"
    private const val SETTINGS_FILE = "settings"
    private const val IMAGES_FOLDER = "images/"
    /**
     * Always 19 characters wide; getDateFromAutoBackupFileName relies on this to cut the stamp
     * from the end of a name.
     */
    private const val FILE_NAME_DATE_PATTERN = "yyyy-MM-dd_HH-mm-ss"
    /**
     * Neither the iteration count nor the salt and IV lengths are stored in the file. Changing any
     * of them makes existing encrypted backups unreadable.
     */
    private const val KEY_ITERATIONS = 20000
    private const val SALT_LENGTH = 16
    private const val IV_LENGTH = 12
    /** The classes that a settings part is made of: the collection and the values that it holds. */
    private val SETTINGS_CLASSES = listOf(SerializableKeyValuePairsCollection::class.java, LinkedHashMap::class.java,
        HashMap::class.java, ArrayList::class.java, Number::class.java, Boolean::class.javaObjectType,
        Int::class.javaObjectType, Long::class.javaObjectType, Float::class.javaObjectType).map { it.name }

    /**
     * Set from outside; only buildFileName reads these prefixes.
     */
    @JvmStatic
    var autoBackupLocalizedPrefix = "Offline Diary Auto Backup"
    @JvmStatic
    var manualBackupLocalizedPrefix = "Offline Diary Backup"

    /**
     * settings is null when the backup has no settings part.
     */
    class BackupContents(val entries: List<Entry>, val settings: SerializableKeyValuePairsCollection?)

    @JvmStatic
    fun buildFileName(type: BackupType, date: DateTime): String {
        /**
         * Locale.US keeps the digits ASCII whatever the device language, which matches the parser
         * below.
         */
        val stamp = SimpleDateFormat(FILE_NAME_DATE_PATTERN, Locale.US).format(date.toDate())
        /**
         * Gives "<prefix> <stamp>.auto.odbv" for auto backups and "<prefix> <stamp>.odbv"
         * otherwise.
         */
        return if (type == BackupType.Auto) "$autoBackupLocalizedPrefix $stamp.$AUTO_BACKUP_FILE_EXTENSION"
        else "$manualBackupLocalizedPrefix $stamp.$BACKUP_FILE_EXTENSION"
    }

    /**
     * The date at the end of an auto backup's name, whatever its prefix (the prefix follows the
     * language); null when the name carries none.
     */
    @JvmStatic
    fun getDateFromAutoBackupFileName(fileName: String): DateTime? {
        // Names ending only in ".odbv" (manual backups) give null here.
        if (!fileName.endsWith(".$AUTO_BACKUP_FILE_EXTENSION")) return null
        // Takes the last 19 characters before the extension; a name shorter than that gives a
        // short string that fails to parse.
        val stamp = fileName.removeSuffix(".$AUTO_BACKUP_FILE_EXTENSION").takeLast(FILE_NAME_DATE_PATTERN.length)
        return try {
            val format = SimpleDateFormat(FILE_NAME_DATE_PATTERN, Locale.US)
            // Non-lenient parsing, so an out-of-range field such as month 13 fails instead of
            // rolling over.
            format.isLenient = false
            DateTime(format.parse(stamp)!!)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The password a backup of this type uses: none, the user's own, or the app lock's PIN or
     * password.
     */
    @JvmStatic
    fun getPassword(passwordType: BackupPasswordType, customPassword: String?, preferences: IPreferences): String? =
        when (passwordType) {
            BackupPasswordType.NoPassword -> null
            BackupPasswordType.CustomPassword -> customPassword
            BackupPasswordType.AppLock -> preferences.password
        }?.ifEmpty { null }

    @JvmStatic
    fun export(output: OutputStream, entries: List<Entry>, imagesFolderOf: ((Entry) -> File)?,
               settings: SerializableKeyValuePairsCollection?, password: String?) {
        // The whole zip, images included, is held in memory before anything reaches output.
        val zipBytes = ByteArrayOutputStream()
        ZipOutputStream(zipBytes).use { zip ->
            zip.putNextEntry(ZipEntry(ENTRIES_FILE))
            // Entries are written first; restore relies on this order when it places images.
            zip.write(JSONArray(entries.map { toJson(it) }).toString().toByteArray(Charsets.UTF_8))
            zip.closeEntry()
            settings?.let {
                zip.putNextEntry(ZipEntry(SETTINGS_FILE))
                // flush moves the object stream's buffer into the zip entry before that entry
                // closes. The object stream is left open, because closing it would close the zip.
                ObjectOutputStream(zip).apply { writeObject(it); flush() }
                zip.closeEntry()
            }
            // When imagesFolderOf is null, no images are written.
            imagesFolderOf?.let { folderOf ->
                entries.forEach { entry ->
                    entry.images.map { File(folderOf(entry), it) }.filter { it.exists() }.forEach { image ->
                        zip.putNextEntry(ZipEntry("$IMAGES_FOLDER${entry.uuid}/${image.name}"))
                        image.inputStream().use { it.copyTo(zip) }
                        zip.closeEntry()
                    }
                }
            }
        }

        // Header: 4 magic bytes, a 4-byte big-endian version and a 1-byte flag, 9 bytes in all,
        // then the payload.
        val data = DataOutputStream(output)
        data.write(MAGIC)
        data.writeInt(FORMAT_VERSION)
        data.writeBoolean(password != null)
        if (password == null) {
            data.write(zipBytes.toByteArray())
        } else {
            // A new random salt and IV are made for each export and stored in the clear, so
            // restore can rebuild the same key.
            val salt = ByteArray(SALT_LENGTH).also { SecureRandom().nextBytes(it) }
            val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
            data.write(salt)
            data.write(iv)
            // GCM output is the ciphertext followed by the 16-byte tag (128 bits, as set in
            // buildCipher).
            data.write(buildCipher(Cipher.ENCRYPT_MODE, password, salt, iv).doFinal(zipBytes.toByteArray()))
        }
        // The output is flushed but not closed; the caller owns the stream.
        data.flush()
    }

    /**
     * Reads a backup. Images are written into imagesFolderOf(entry) unless a file of that name is
     * there already.
     */
    @JvmStatic
    @Throws(InvalidFileFormatException::class, VersionNotSupportedException::class, NotDecryptedException::class)
    fun restore(input: InputStream, password: String?, imagesFolderOf: ((Entry) -> File)?): BackupContents {
        val data = DataInputStream(input)
        val magic = ByteArray(MAGIC.size)
        val version: Int
        val isEncrypted: Boolean
        try {
            // Input shorter than the 9-byte header ends in EOF, which is reported as not being a
            // backup.
            data.readFully(magic)
            if (!magic.contentEquals(MAGIC)) throw InvalidFileFormatException("Not an Offline Diary backup.")
            version = data.readInt()
            isEncrypted = data.readBoolean()
        } catch (e: EOFException) {
            throw InvalidFileFormatException("Not an Offline Diary backup.")
        }
        // Versions up to FORMAT_VERSION are read; newer ones are refused.
        if (version > FORMAT_VERSION) throw VersionNotSupportedException()

        val zipBytes = if (isEncrypted) {
            // An encrypted file with no password fails before the salt or IV is read.
            if (password.isNullOrEmpty()) throw NotDecryptedException()
            val salt = ByteArray(SALT_LENGTH).also { data.readFully(it) }
            val iv = ByteArray(IV_LENGTH).also { data.readFully(it) }
            try {
                // A wrong password or altered bytes fail the GCM tag check, which throws a
                // GeneralSecurityException; it is reported as NotDecryptedException.
                buildCipher(Cipher.DECRYPT_MODE, password, salt, iv).doFinal(data.readBytes())
            } catch (e: GeneralSecurityException) {
                throw NotDecryptedException()
            }
        } else {
            // The unencrypted payload is the rest of the stream.
            data.readBytes()
        }

        val entries = ArrayList<Entry>()
        var settings: SerializableKeyValuePairsCollection? = null
        // Zip entries are handled in file order; names matching no branch are skipped.
        ZipInputStream(zipBytes.inputStream()).use { zip ->
            var zipEntry = zip.nextEntry
            while (zipEntry != null) {
                val name = zipEntry.name
                when {
                    name == ENTRIES_FILE -> {
                        // readBytes on a ZipInputStream reads only the current entry.
                        val array = JSONArray(zip.readBytes().toString(Charsets.UTF_8))
                        (0 until array.length()).forEach { entries.add(fromJson(array.getJSONObject(it))) }
                    }
                    // If more than one settings entry appears, the last one wins.
                    name == SETTINGS_FILE ->
                        settings = object : ObjectInputStream(zip) {
                            // Any other class is refused before an object of it is built.
                            override fun resolveClass(desc: ObjectStreamClass): Class<*> =
                                if (desc.name in SETTINGS_CLASSES) super.resolveClass(desc) else throw InvalidClassException(desc.name, "Not part of the settings")
                        }.readObject() as SerializableKeyValuePairsCollection
                    // An image is skipped when imagesFolderOf is null or when no entry read so far
                    // has its uuid.
                    name.startsWith(IMAGES_FOLDER) && imagesFolderOf != null -> {
                        // From "images/<uuid>/<name>", keeps the uuid part.
                        val uuid = name.removePrefix(IMAGES_FOLDER).substringBefore('/')
                        entries.firstOrNull { it.uuid == uuid }?.let { entry ->
                            val folder = imagesFolderOf(entry).apply { mkdirs() }
                            // Only the last path segment becomes the file name, so deeper folders
                            // in the zip name are flattened into the entry's folder.
                            val image = File(folder, name.substringAfterLast('/'))
                            // An existing file is kept, so restoring the same backup twice does
                            // not overwrite images.
                            if (!image.exists()) image.outputStream().use { zip.copyTo(it) }
                        }
                    }
                }
                zipEntry = zip.nextEntry
            }
        }
        return BackupContents(entries, settings)
    }

    /**
     * Backs up the whole diary, with its settings, into the Downloads folder and logs it.
     */
    @JvmStatic
    fun backupDiary(contextHolder: IContextHolder, type: BackupType, password: String?, includeImages: Boolean): File {
        // use closes the provider once the entries are loaded.
        val entries = EntriesRoomProviderBuilder.instance.build(contextHolder).use { it.loadEntries() }
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val now = RightNow.getInstance().rightNow
        val file = File(folder, buildFileName(type, now))
        // The file is closed before its length is read for the log.
        FileOutputStream(file).use { output ->
            export(output, entries,
                if (includeImages) { entry -> AppFolderUtilities.buildEntryImagesFolderFile(contextHolder, entry.uuid) } else null,
                BackupPreferences.instance.exportPreferences(Preferences.getInstance()), password)
        }
        // Logged only after export returns without throwing.
        BackupLogRepository.getInstance().addBackupLog(BackupLog(file.name, type, now, file.length(), file.path))
        return file
    }

    /**
     * Restores a backup into the diary: entries whose uuid the diary lacks are added, then the
     * settings are imported. Answers the number of entries added.
     */
    @JvmStatic
    @Throws(InvalidFileFormatException::class, VersionNotSupportedException::class, NotDecryptedException::class)
    fun restoreDiary(contextHolder: IContextHolder, input: InputStream, password: String?): Int {
        // Images are written for every entry in the backup, including ones already in the diary,
        // because this runs before the uuid check below.
        val contents = restore(input, password) { entry -> AppFolderUtilities.buildEntryImagesFolderFile(contextHolder, entry.uuid) }
        // Counts with a side effect: each entry whose uuid is not found is inserted and counted,
        // and entries already present are left unchanged.
        val added = EntriesRoomProviderBuilder.instance.build(contextHolder).use { provider ->
            contents.entries.count { entry ->
                (provider.loadEntryWithUuid(entry.uuid) == null).also { isNew -> if (isNew) provider.insertEntry(entry) }
            }
        }
        // Settings are imported after the entries; with no settings part, the preferences stay as
        // they are.
        contents.settings?.let { BackupPreferences.instance.importPreferences(it, Preferences.getInstance()) }
        return added
    }

    private fun buildCipher(mode: Int, password: String, salt: ByteArray, iv: ByteArray): Cipher {
        // Derives a 256-bit key from the password, the salt and 20000 rounds.
        val keySpec = PBEKeySpec(password.toCharArray(), salt, KEY_ITERATIONS, 256)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(keySpec).encoded
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            // Sets a 128-bit tag length; the same IV and key rebuild the cipher for decrypting.
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        }
    }

    /**
     * Dates are stored as epoch milliseconds. A null body or icon leaves its key out, since
     * JSONObject.put with null removes the key, and fromJson's isNull treats a missing key as
     * null.
     */
    private fun toJson(entry: Entry): JSONObject = JSONObject()
        .put("title", entry.title)
        .put("body", entry.body)
        .put("created", entry.created.getTime())
        .put("updated", entry.updated.getTime())
        .put("isList", entry.isList)
        .put("isListCheckable", entry.isListCheckable)
        .put("areContentsHidden", entry.areContentsHidden)
        .put("uuid", entry.uuid)
        .put("images", JSONArray(entry.images))
        .put("labels", JSONArray(entry.labels))
        .put("icon", entry.icon)
        .put("isFavorite", entry.isFavorite)
        .put("isPinned", entry.isPinned)
        .put("isMarkdown", entry.isMarkdown)

    private fun fromJson(item: JSONObject): Entry {
        // A missing array gives an empty list.
        fun strings(name: String) = item.optJSONArray(name)?.let { array -> (0 until array.length()).map { array.getString(it) } } ?: listOf()
        // The first argument is null because the backup carries no row id. optBoolean gives false
        // for absent keys, so files without those three flags still load.
        return Entry(null, item.getString("title"), if (item.isNull("body")) null else item.getString("body"),
            DateTime(item.getLong("created")), DateTime(item.getLong("updated")),
            item.getBoolean("isList"), item.getBoolean("isListCheckable"), item.getBoolean("areContentsHidden"),
            item.getString("uuid"), strings("images"), strings("labels"),
            if (item.isNull("icon")) null else item.getString("icon"),
            isFavorite = item.optBoolean("isFavorite"), isPinned = item.optBoolean("isPinned"),
            isMarkdown = item.optBoolean("isMarkdown"))
    }
}
