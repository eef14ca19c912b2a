/*
 * Holds the seven language locales the app translates into, plus a map from each language to its
 * auto-backup file prefix, and hands out one shared ILocaleRepository. The instance getter builds
 * a LocaleRepositoryImpl over the Preferences singleton on first read, under a class lock, and the
 * setter replaces it. initialize forwards to the instance's initialize at most once, guarded by an
 * atomic flag. It has to run before anything reads the repository's lateinit state.
 */
package com.garritro.offlinediary.locale

import com.garritro.core.IContextHolder
import com.garritro.offlinediary.preferences.Preferences
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

object LocaleRepository {
    val english = Locale("en")
    val french = Locale("fr")
    val german = Locale("de")
    val hindi = Locale("hi")
    val italian = Locale("it")
    val portuguese = Locale("pt")
    val spanish = Locale("es")

    const val AutoBackupEnglishPrefix = "Offline Diary Auto Backup"
    const val AutoBackupFrenchPrefix = "Sauvegarde automatique du journal hors ligne"
    const val AutoBackupGermanPrefix = "Automatische Offline-Tagebuchsicherung"
    const val AutoBackupHindiPrefix = "\u0911\u092b\u093c\u0932\u093e\u0907\u0928 \u0921\u093e\u092f\u0930\u0940 \u0911\u091f\u094b \u092c\u0948\u0915\u0905\u092a"
    const val AutoBackupItalianPrefix = "Backup automatico del diario offline"
    const val AutoBackupPortuguesePrefix = "Backup automático de diário off-line"
    const val AutoBackupSpanishPrefix = "Copia de seguridad automática del diario sin conexión"

    /**
     * Keys are language-only locales, so callers must strip country and variant before lookup;
     * LocaleRepositoryImpl does this with Locale(language) and falls back to the English prefix.
     */
    val autoBackupPrefixesMap = mapOf(
        english to AutoBackupEnglishPrefix,
        french to AutoBackupFrenchPrefix,
        german to AutoBackupGermanPrefix,
        hindi to AutoBackupHindiPrefix,
        italian to AutoBackupItalianPrefix,
        portuguese to AutoBackupPortuguesePrefix,
        spanish to AutoBackupSpanishPrefix
    )

    private var _instance: ILocaleRepository? = null
    private val hasInitialized = AtomicBoolean(false)

    @JvmStatic
    fun initialize(contextHolder: IContextHolder) {
        // The flag is set before instance.initialize runs, so a second or concurrent call returns
        // at once, and later calls do nothing even if instance has since been replaced.
        if (hasInitialized.compareAndSet(false, true)) {
            instance.initialize(contextHolder)
        }
    }

    @JvmStatic
    fun getInstance() = instance

    var instance: ILocaleRepository
        @JvmName("instance") get() {
            // Locking on the class object means concurrent first reads create just one
            // LocaleRepositoryImpl.
            synchronized(LocaleRepository::class.java) {
                if (_instance == null) {
                    _instance = LocaleRepositoryImpl(Preferences.getInstance())
                }

                return _instance!!
            }
        }
        set(instance) {
            // Not synchronized and does not rerun initialize, so a replacement set after
            // initialize has already run keeps its own uninitialized state.
            _instance = instance
        }
}
