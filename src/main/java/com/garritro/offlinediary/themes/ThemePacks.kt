/*
 * Builds the app's registry of theme packs on first use and serves it from there, where each pack
 * groups themes that have integer IDs. Every public lookup goes through getAllThemePacksList,
 * which calls initializeIfNeeded. As a result, initializeThemePacks fills the shared themePacks
 * list once, in a fixed order, and _reset clears it so the next lookup rebuilds it. Free-style
 * packs get their text from resource strings and have a null product ID, while the three paid
 * packs take their product ID, name and description from InAppPurchaseRepository. Lookups by theme
 * ID scan packs in list order and return the first match, and getSafeTheme falls back to default
 * themes when an ID is unknown.
 */
package com.garritro.offlinediary.themes

import com.garritro.core.IContextHolder
import com.garritro.offlinediary.R
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.buildDependentFeatures.BuildDependentFeatures
import com.garritro.offlinediary.preferences.Preferences
import kotlin.jvm.JvmStatic

object ThemePacks {
    /**
     * getThemePack matches these against IThemePack.id; the numbers do not follow the order packs
     * are added, e.g. 5 is the second pack added and 1 the third.
     */
    const val SPECIFIC_ACTIVITY_THEMES_PACK_ID = 5
    const val AESTHETIC_THEMES_PACK_ID = 7
    const val DEBUG_THEMES_PACK_ID = 0
    const val FREE_THEMES_PACK_ID = 1
    const val BRIGHT_THEMES_PACK_ID = 2
    const val DARK_THEMES_PACK_ID = 3
    const val CHRISTMAS_THEMES_PACK_ID = 4
    const val LIGHT_DARK_THEMES_PACK_ID = 6

    /**
     * Lookups return the first match in pack order, so a theme ID repeated in two packs would
     * always resolve to the pack added earlier.
     */
    const val DEBUG_THEME_ID = 100
    // free themes start with IDs of 1xx - 2xx
    const val CLASSIC_ORANGE_THEME_ID = 101
    const val CLASSIC_BLUE_THEME_ID = 102
    const val CLASSIC_WHITE_THEME_ID = 103
    const val SPLASH_OF_PINK_THEME_ID = 104
    // bright themes start with IDs of 2xx - 3xx
    const val BRIGHT_GRAY_THEME_ID = 200
    const val BRIGHT_RED_THEME_ID = 201
    const val BRIGHT_ORANGE_THEME_ID = 202
    const val BRIGHT_YELLOW_THEME_ID = 203
    const val BRIGHT_GREEN_THEME_ID = 204
    const val BRIGHT_BLUE_THEME_ID = 205
    const val BRIGHT_PURPLE_THEME_ID = 206
    const val BRIGHT_VIOLET_THEME_ID = 207
    const val BRIGHT_BROWN_THEME_ID = 208
    // dark themes start with IDs of 3xx - 4xx
    const val DARK_GRAY_THEME_ID = 300
    const val DARK_RED_THEME_ID = 301
    const val DARK_ORANGE_THEME_ID = 302
    const val DARK_YELLOW_THEME_ID = 303
    const val DARK_GREEN_THEME_ID = 304
    const val DARK_BLUE_THEME_ID = 305
    const val DARK_PURPLE_THEME_ID = 306
    const val DARK_VIOLET_THEME_ID = 307
    const val DARK_BROWN_THEME_ID = 308
    // christmas themes start with IDs of 4xx - 5xx
    const val CHRISTMAS_WREATH_THEME_ID = 400
    const val DARK_CHRISTMAS_THEME_ID = 401
    const val BRIGHT_CHRISTMAS_THEME_ID = 402
    const val GREEN_CHRISTMAS_THEME_ID = 403

    // specific activities themes start with IDs of 1000+
    const val DARK_BLUE_GENERIC_THEME_ID = 1000

    // light dark pack themes start with IDs of 105+
    const val SIMPLE_LIGHT_DARK_THEME_ID = 105
    const val SIMPLE_DARK_THEME_ID = 106
    const val SIMPLE_LIGHT_THEME_ID = 107
    const val MATERIAL_YOU_THEME_ID = 108
    const val MATERIAL_YOU_LIGHT_THEME_ID= 109
    const val MATERIAL_YOU_DARK_THEME_ID = 110

    // aesthetic themes packs start with IDs of 5xx
    const val SAGE_THEME_ID = 500

    /**
     * Evaluated once when the object loads, using the same supportsDarkTheme check as
     * initializeThemePacks: with dark support it is 105, the paired simple light/dark entry, and
     * without it is 107, the plain simple light theme, so the default is always an ID that build's
     * light-dark pack holds.
     */
    @JvmField
    val DEFAULT_THEME_ID: Int = if (BuildDependentFeatures.getInstance().supportsDarkTheme()) SIMPLE_LIGHT_DARK_THEME_ID else SIMPLE_LIGHT_THEME_ID

    /**
     * The map is eager, so every pack is queried even after a hit; the first non-null result in
     * registry order wins, and null means no pack holds the ID; the first call also triggers
     * initialization.
     */
    @JvmStatic
    fun getTheme(themeId: Int): ITheme? {
        return getAllThemePacksList()
            .map { themePack -> getTheme(themeId, themePack) }
            .filterNotNull()
            .firstOrNull()
    }

    /**
     * Null means not yet built; once assigned partway through initializeThemePacks it is the
     * single list every lookup reads, and addThemePack appends to it.
     */
    private var themePacks: MutableList<IThemePack>? = null

    /**
     * Precondition: themePacks is non-null; calling this before initializeThemePacks assigns the
     * list throws NullPointerException.
     */
    private fun addThemePack(themePack: IThemePack)
    {
        themePacks!!.add(themePack)
    }

    /**
     * Turns true as soon as themePacks is assigned, which happens before the light-dark and paid
     * packs are appended, so true alone does not show that every pack was added.
     */
    @JvmStatic
    val isInitialized: Boolean
        get() {
            return themePacks != null
        }

    /**
     * Setting the list to null makes isInitialized false, so the next lookup rebuilds every pack
     * from scratch, re-reading build features and in-app items.
     */
    @JvmStatic
    fun _reset() {
        themePacks = null
    }

    /**
     * After the first build this is only a null check; only the first call does the work.
     */
    @JvmStatic
    fun initializeIfNeeded() {
        if (!isInitialized) {
            initializeThemePacks()
        }
    }

    /**
     * Every public accessor routes through here, so callers never initialize explicitly; the !!
     * holds because initializeIfNeeded leaves themePacks non-null unless initialization threw
     * before the assignment.
     */
    private fun getAllThemePacksList(): List<IThemePack> {
        initializeIfNeeded()

        return themePacks!!
    }
    
    /**
     * Order of steps: the unconditional packs go into a local list, themePacks is assigned from
     * it, then the build-dependent light-dark pack and the three paid packs are appended, and
     * finally every theme in every pack gets its parentThemePack set.
     */
    private fun initializeThemePacks() {
        // The nullable element type lets filterNotNull drop nulls before the list becomes
        // themePacks; each add below passes a non-null pack.
        val packsList: MutableList<IThemePack?> = ArrayList()

        // ThemeData arguments are positional: theme ID, main style, name string, three colors,
        // dialog alert style, then a boolean flag; every theme below follows the same order.
        packsList.add(ThemePack(DEBUG_THEMES_PACK_ID, null, R.string.theme_pack_debug_name, R.string.common_empty_string,
            listOf(ThemeData(
                DEBUG_THEME_ID,
                R.style.DebugTheme,
                R.string.theme_name_debug,
                R.color.pink,
                R.color.green,
                R.color.violet,
                R.style.DebugDialogAlertTheme,
                true
            ))
        ))

        // One theme, ID 1000, whose three colors are all black; like the debug pack it has a null
        // product ID and an empty description resource.
        packsList.add(
            ThemePack(
                SPECIFIC_ACTIVITY_THEMES_PACK_ID,
                null,
                R.string.theme_pack_specific_activity_name,
                R.string.common_empty_string,
                listOf(ThemeData(
                    DARK_BLUE_GENERIC_THEME_ID,
                    R.style.DarkBlueGenericTheme,
                    R.string.theme_name_dark_blue_generic,
                    R.color.black,
                    R.color.black,
                    R.color.black,
                    R.style.DarkBlueGenericThemeDialogAlertTheme,
                    false
                ))
            )
        )

        // Of these four themes, only classic white passes a ninth argument of true, as do bright
        // christmas and simple light further down; every other theme omits it.
        packsList.add(
            ThemePack(
                FREE_THEMES_PACK_ID,
                null,
                R.string.theme_pack_free_name,
                R.string.theme_pack_free_description,
                listOf(ThemeData(
                    CLASSIC_ORANGE_THEME_ID,
                    R.style.ClassicOrangeTheme,
                    R.string.theme_name_classic_orange,
                    R.color.classicOrangeTheme1,
                    R.color.classicOrangeTheme2,
                    R.color.classicOrangeTheme3,
                    R.style.ClassicOrangeDialogAlertTheme,
                    true
                ), ThemeData(
                    CLASSIC_BLUE_THEME_ID,
                    R.style.ClassicBlueTheme,
                    R.string.theme_name_classic_blue,
                    R.color.classicBlueTheme1,
                    R.color.classicBlueTheme2,
                    R.color.classicBlueTheme3,
                    R.style.ClassicBlueDialogAlertTheme,
                    true
                ), ThemeData(
                    CLASSIC_WHITE_THEME_ID,
                    R.style.ClassicWhiteTheme,
                    R.string.theme_name_classic_white,
                    R.color.classicWhiteTheme1,
                    R.color.classicWhiteTheme2,
                    R.color.classicWhiteTheme3,
                    R.style.ClassicWhiteDialogAlertTheme,
                    true,
                    true
                ), ThemeData(
                    SPLASH_OF_PINK_THEME_ID,
                    R.style.SplashOfPink,
                    R.string.theme_name_splash_of_pink,
                    R.color.classicSplashOfPinkTheme1,
                    R.color.classicSplashOfPinkTheme2,
                    R.color.classicSplashOfPinkTheme3,
                    R.style.SplashOfPinkDialogAlert,
                    true
                ))
            ))

        // themePacks must be assigned before any addThemePack call, because addThemePack
        // dereferences it with !!. Packs added from here on are appended after debug,
        // specific-activity and free, so list order is debug, specific-activity, free, light-dark,
        // christmas, rainbow, dark.
        themePacks = mutableListOf(*packsList.filterNotNull().toTypedArray())

        // This is the same check as DEFAULT_THEME_ID, so the pack built here always contains the
        // default ID: 105 as a pair in this branch, 107 as a plain theme in the else branch.
        if (BuildDependentFeatures.getInstance().supportsDarkTheme()) {
            val pairsList = buildLightDarkThemePackThemesList()
            addThemePack(PairedThemePack(
                LIGHT_DARK_THEMES_PACK_ID,
                R.string.theme_pack_light_dark_name,
                R.string.theme_pack_light_dark_description,
                pairsList
            ))
        }
        else {
            // Without dark support, simple light (107) and simple dark (106) are separate
            // selectable themes instead of one paired entry.
            val themeDataList = listOf(buildSimpleLightThemeData(), buildSimpleDarkThemeData())
            addThemePack(ThemePack(
                LIGHT_DARK_THEMES_PACK_ID,
                null,
                R.string.theme_pack_light_dark_name,
                R.string.theme_pack_light_dark_description,
                themeDataList
            ))
        }

        ///////////////////////////////////////
        // paid packs
        ///////////////////////////////////////
        val christmasPackInAppItem = InAppPurchaseRepository.getInstance().getInAppItem("christmas_themes_pack")!!
        // getInAppItem for this key must return an item; the !! above throws otherwise. Because
        // themePacks is already non-null at that point, isInitialized would then report true and
        // later lookups would see only the packs added before the throw.
        val christmasPackProductId = christmasPackInAppItem.productId
        val christmasPackNameId = christmasPackInAppItem.nameId
        val christmasPackDescriptionId = christmasPackInAppItem.descriptionId
        // Pack metadata comes from the in-app item rather than R.string, so the product ID stored
        // here is the value getThemePackByProductId compares against its productId argument.
        addThemePack(
            ThemePack(
                CHRISTMAS_THEMES_PACK_ID,
                christmasPackProductId,
                christmasPackNameId,
                christmasPackDescriptionId,
                listOf(ThemeData(
                    CHRISTMAS_WREATH_THEME_ID,
                    R.style.ChristmasWreathTheme,
                    R.string.theme_name_christmas_wreath,
                    R.color.christmasWreathTheme2,
                    R.color.christmasWreathTheme3,
                    R.color.christmasWreathTheme4,
                    R.style.ChristmasWreathDialogAlertTheme,
                    true
                ), ThemeData(
                    DARK_CHRISTMAS_THEME_ID,
                    R.style.DarkChristmasTheme,
                    R.string.theme_name_dark_christmas,
                    R.color.almostBlack,
                    R.color.darkChristmasTheme1,
                    R.color.darkChristmasTheme2,
                    R.style.DarkChristmasDialogAlertTheme,
                    true
                ), ThemeData(
                    BRIGHT_CHRISTMAS_THEME_ID,
                    R.style.BrightChristmasTheme,
                    R.string.theme_name_bright_christmas,
                    R.color.white,
                    R.color.brightChristmasTheme1,
                    R.color.brightChristmasTheme2,
                    R.style.BrightChristmasDialogAlertTheme,
                    true,
                    true
                ), ThemeData(
                    GREEN_CHRISTMAS_THEME_ID,
                    R.style.GreenChristmasTheme,
                    R.string.theme_name_green_christmas,
                    R.color.almostWhite,
                    R.color.greenChristmasTheme1,
                    R.color.greenChristmasTheme2,
                    R.style.GreenChristmasDialogAlertTheme,
                    true
                ))
            )
        )

        // The item is fetched under the key "rainbow_themes_pack" but stored under
        // BRIGHT_THEMES_PACK_ID; as with the christmas item, a missing item throws here and no
        // later pack is added.
        val rainbowThemesPackInAppItem = InAppPurchaseRepository.getInstance().getInAppItem("rainbow_themes_pack")!!
        val rainbowThemesPackProductId = rainbowThemesPackInAppItem.productId
        val rainbowThemesPackNameId = rainbowThemesPackInAppItem.nameId
        val rainbowThemesPackDescriptionId = rainbowThemesPackInAppItem.descriptionId
        addThemePack(
            ThemePack(
            BRIGHT_THEMES_PACK_ID,
            rainbowThemesPackProductId,
            rainbowThemesPackNameId,
            rainbowThemesPackDescriptionId,
            listOf(ThemeData(
                BRIGHT_GRAY_THEME_ID,
                R.style.BrightGrayTheme,
                R.string.theme_name_bright_gray,
                R.color.paletteWhite,
                R.color.paletteGray500,
                R.color.paletteGray700,
                R.style.BrightGrayDialogAlertTheme,
                true
            ), ThemeData(
                BRIGHT_RED_THEME_ID,
                R.style.BrightRedTheme,
                R.string.theme_name_bright_red,
                R.color.paletteWhite,
                R.color.paletteRed500,
                R.color.paletteRed700,
                R.style.BrightRedDialogAlertTheme,
                true
            ), ThemeData(
                BRIGHT_ORANGE_THEME_ID,
                R.style.BrightOrangeTheme,
                R.string.theme_name_bright_orange,
                R.color.paletteWhite,
                R.color.paletteOrange500,
                R.color.paletteOrange700,
                R.style.BrightOrangeDialogAlertTheme,
                true
            ), ThemeData(
                BRIGHT_YELLOW_THEME_ID,
                R.style.BrightYellowTheme,
                R.string.theme_name_bright_yellow,
                R.color.paletteWhite,
                R.color.paletteYellow500,
                R.color.paletteYellow700,
                R.style.BrightYellowDialogAlertTheme,
                true
            ), ThemeData(
                BRIGHT_GREEN_THEME_ID,
                R.style.BrightGreenTheme,
                R.string.theme_name_bright_green,
                R.color.paletteWhite,
                R.color.paletteGreen500,
                R.color.paletteGreen700,
                R.style.BrightGreenDialogAlertTheme,
                true
            ), ThemeData(
                BRIGHT_BLUE_THEME_ID,
                R.style.BrightBlueTheme,
                R.string.theme_name_bright_blue,
                R.color.paletteWhite,
                R.color.paletteBlue500,
                R.color.paletteBlue700,
                R.style.BrightBlueDialogAlertTheme,
                true
            ), ThemeData(
                BRIGHT_PURPLE_THEME_ID,
                R.style.BrightPurpleTheme,
                R.string.theme_name_bright_purple,
                R.color.paletteWhite,
                R.color.palettePurple500,
                R.color.palettePurple700,
                R.style.BrightPurpleDialogAlertTheme,
                true
            ), ThemeData(
                BRIGHT_VIOLET_THEME_ID,
                R.style.BrightVioletTheme,
                R.string.theme_name_bright_violet,
                R.color.paletteWhite,
                R.color.paletteDeepPurple500,
                R.color.paletteDeepPurple700,
                R.style.BrightVioletDialogAlertTheme,
                true
            ), ThemeData(
                BRIGHT_BROWN_THEME_ID,
                R.style.BrightBrownTheme,
                R.string.theme_name_bright_brown,
                R.color.paletteWhite,
                R.color.paletteBrown500,
                R.color.paletteBrown700,
                R.style.BrightBrownDialogAlertTheme,
                true
            ))
        ))

        // Every theme in this pack passes false as its eighth argument, as do dark blue generic,
        // simple dark and Material You dark; all the other themes here pass true.
        val darkThemesPackInAppItem = InAppPurchaseRepository.getInstance().getInAppItem("dark_themes_pack")!!
        val darkThemesPackProductId = darkThemesPackInAppItem.productId
        val darkThemesPackNameId = darkThemesPackInAppItem.nameId
        val darkThemesPackDescriptionId = darkThemesPackInAppItem.descriptionId
        addThemePack(
            ThemePack(
            DARK_THEMES_PACK_ID,
            darkThemesPackProductId,
            darkThemesPackNameId,
            darkThemesPackDescriptionId,
            listOf(ThemeData(
                DARK_GRAY_THEME_ID,
                R.style.DarkGrayTheme,
                R.string.theme_name_dark_gray,
                R.color.paletteGray900,
                R.color.paletteGray500,
                R.color.paletteGray300,
                R.style.DarkGrayDialogAlertTheme,
                false
            ), ThemeData(
                DARK_RED_THEME_ID,
                R.style.DarkRedTheme,
                R.string.theme_name_dark_red,
                R.color.paletteGray900,
                R.color.paletteGray500,
                R.color.paletteRed300,
                R.style.DarkRedDialogAlertTheme,
                false
            ), ThemeData(
                DARK_ORANGE_THEME_ID,
                R.style.DarkOrangeTheme,
                R.string.theme_name_dark_orange,
                R.color.paletteGray900,
                R.color.paletteGray500,
                R.color.paletteDeepOrange300,
                R.style.DarkOrangeDialogAlertTheme,
                false
            ), ThemeData(
                DARK_YELLOW_THEME_ID,
                R.style.DarkYellowTheme,
                R.string.theme_name_dark_yellow,
                R.color.paletteGray900,
                R.color.paletteGray500,
                R.color.paletteYellow300,
                R.style.DarkYellowDialogAlertTheme,
                false
            ), ThemeData(
                DARK_GREEN_THEME_ID,
                R.style.DarkGreenTheme,
                R.string.theme_name_dark_green,
                R.color.paletteGray900,
                R.color.paletteGray500,
                R.color.paletteGreen300,
                R.style.DarkGreenDialogAlertTheme,
                false
            ), ThemeData(
                DARK_BLUE_THEME_ID,
                R.style.DarkBlueTheme,
                R.string.theme_name_dark_blue,
                R.color.paletteGray900,
                R.color.paletteGray500,
                R.color.paletteBlue300,
                R.style.DarkBlueDialogAlertTheme,
                false
            ), ThemeData(
                DARK_PURPLE_THEME_ID,
                R.style.DarkPurpleTheme,
                R.string.theme_name_dark_purple,
                R.color.paletteGray900,
                R.color.paletteGray500,
                R.color.palettePurple300,
                R.style.DarkPurpleDialogAlertTheme,
                false
            ), ThemeData(
                DARK_VIOLET_THEME_ID,
                R.style.DarkVioletTheme,
                R.string.theme_name_dark_violet,
                R.color.paletteGray900,
                R.color.paletteGray500,
                R.color.paletteDeepPurple300,
                R.style.DarkVioletDialogAlertTheme,
                false
            ), ThemeData(
                DARK_BROWN_THEME_ID,
                R.style.DarkBrownTheme,
                R.string.theme_name_dark_brown,
                R.color.paletteGray900,
                R.color.paletteGray500,
                R.color.paletteBrown300,
                R.style.DarkBrownDialogAlertTheme,
                false
            ))
        ))

        // getAllThemePacksList does not re-enter initialization here because themePacks is
        // already set. This links every theme in each pack's themes list back to its pack; the
        // pair entries of a PairedThemePack are only reached through themePairs, not this loop.
        getAllThemePacksList().forEach { pack ->
            pack.themes.forEach {
                // Runs over the finished list, so it covers every pack appended above, including
                // the light-dark and paid packs.
                it.parentThemePack = pack
            }
        }
    }

    /**
     * Returns a new instance on each call; both light-dark branches use it, so simple light keeps
     * the same ID and resources whichever branch runs.
     */
    private fun buildSimpleLightThemeData(): ThemeData {
        return ThemeData(
            SIMPLE_LIGHT_THEME_ID,
            R.style.SimpleLightTheme,
            R.string.theme_name_simple_light,
            R.color.simpleLightTheme1,
            R.color.simpleLightTheme2,
            R.color.simpleLightTheme3,
            R.style.SimpleLightDialogAlertTheme,
            true,
            true
        )
    }

    /**
     * Like buildSimpleLightThemeData, this returns a new instance on each call, here with ID 106
     * and false as the eighth argument.
     */
    private fun buildSimpleDarkThemeData(): ThemeData {
        return ThemeData(
            SIMPLE_DARK_THEME_ID,
            R.style.SimpleDarkTheme,
            R.string.theme_name_simple_dark,
            R.color.simpleDarkTheme1,
            R.color.simpleDarkTheme2,
            R.color.simpleDarkTheme3,
            R.style.SimpleDarkDialogAlertTheme,
            false
        )
    }

    /**
     * Always starts with the simple pair (105 wrapping 107 and 106); the Material You pair (108
     * wrapping 109 and 110) is added only when the build supports it, so the result has one or two
     * entries.
     */
    private fun buildLightDarkThemePackThemesList() : Collection<PairedThemeData> {
        val pairsList = mutableListOf(PairedThemeData(
            SIMPLE_LIGHT_DARK_THEME_ID,
            R.string.theme_name_simple_light_dark,
            buildSimpleLightThemeData(),
            buildSimpleDarkThemeData()
        ))
        // Unlike the simple pair, this PairedThemeData call passes an extra description string
        // resource after the name.
        if (BuildDependentFeatures.getInstance().supportsMaterialYou()) {
            pairsList.add(PairedThemeData(
                MATERIAL_YOU_THEME_ID,
                R.string.theme_name_material_you,
                R.string.theme_description_material_you,
                ThemeData(
                    MATERIAL_YOU_LIGHT_THEME_ID,
                    R.style.MaterialYouLightTheme,
                    R.string.theme_name_material_you_light,
                    R.color.materialYouLightTheme1,
                    R.color.materialYouLightTheme2,
                    R.color.materialYouLightTheme3,
                    R.style.MaterialYouLightDialogAlertTheme,
                    true
                ),
                ThemeData(
                    MATERIAL_YOU_DARK_THEME_ID,
                    R.style.MaterialYouDarkTheme,
                    R.string.theme_name_material_you_dark,
                    R.color.materialYouDarkTheme1,
                    R.color.materialYouDarkTheme2,
                    R.color.materialYouDarkTheme3,
                    R.style.MaterialYouDarkDialogAlertTheme,
                    false
                )
            ))
        }

        // This collection becomes the pairs of the PairedThemePack, which private getTheme
        // searches through themePairs.
        return pairsList
    }

    /**
     * Exposes the registry list itself as an Iterable, so callers see packs in registry order.
     */
    @JvmStatic
    val allThemePacks: Iterable<IThemePack>
        get() {
            return getAllThemePacksList()
        }

    /**
     * Linear search by pack ID, returning null for an ID that no registered pack uses.
     */
    @JvmStatic
    fun getThemePack(themePackId: Int): IThemePack? {
        return getAllThemePacksList()
            .firstOrNull { it.id == themePackId }
    }

    /**
     * isPurchasable is tested first, so the !! on productId is only reached for packs flagged
     * purchasable; compareTo(...) == 0 is an exact, case-sensitive string match, and null means no
     * purchasable pack has that ID.
     */
    @JvmStatic
    fun getThemePackByProductId(productId: String): IThemePack? {
        val themePacks = getAllThemePacksList()
        return themePacks.firstOrNull {
            it.isPurchasable && it.productId!!.compareTo(productId) == 0
        }
    }

    /**
     * Same per-pack lookup as getTheme, but returns the pack; an ID matched only among themePairs
     * yields the PairedThemePack itself.
     */
    @JvmStatic
    fun getParentThemePack(themeId: Int): IThemePack? {
        return getAllThemePacksList()
            .filter { themePack -> getTheme(themeId, themePack) != null }
            .firstOrNull()
    }

    /**
     * Reads the stored theme ID from Preferences and never returns null, so a stored ID that is no
     * longer registered still yields a usable theme.
     */
    @JvmStatic
    fun getSafeThemeFromPreferences(): ITheme {
            return getSafeTheme(Preferences.getInstance().themeId)
    }

    /**
     * Fallback chain: the requested ID, then DEFAULT_THEME_ID, then classic blue, then an
     * exception. For example, themeId 999 is not registered, so the result is the default, 105 or
     * 107 depending on the build.
     */
    @JvmStatic
    fun getSafeTheme(themeId: Int): ITheme {
        var theme = getTheme(themeId)
        if (theme == null) {
            theme = getTheme(DEFAULT_THEME_ID)
            if (theme == null) {
                // Classic blue is in the free pack, which is added before themePacks is assigned,
                // so it is still present if setting up a paid pack threw partway.
                theme = getTheme(CLASSIC_BLUE_THEME_ID)
                if (theme == null) {
                    /* this really shouldn't happen... */
                    throw RuntimeException("Can't load any themes for some reason!")
                }
            }
        }

        return theme
    }

    /**
     * A null pack gives null. The pack's themes are checked first, and only when none matches and
     * the pack is a PairedThemePack is themePairs searched, returning the pair entry itself. In
     * this registry 105 is built only as a PairedThemeData, so it can match through the themePairs
     * branch.
     */
    private fun getTheme(themeId: Int, themePack: IThemePack?): ITheme? {
        if (themePack != null) {
            return themePack.themes.firstOrNull { theme -> theme.id == themeId }
                ?: when (themePack) {
                    is PairedThemePack -> {
                        themePack.themePairs.firstOrNull { pair -> pair.id == themeId }
                    }
                    else -> null
                }
        }
        return null
    }

    /**
     * Uses the safe lookup, so an unregistered stored ID falls back instead of failing; the answer
     * is whatever the resolved theme's usesDarkToolbarIcons reports for the given context holder.
     */
    @JvmStatic
    fun isLightToolbarBasedThemeApplied(contextHolder: IContextHolder): Boolean {
        val theme: ITheme = getSafeThemeFromPreferences()

        return theme.usesDarkToolbarIcons(contextHolder)
    }

    /**
     * Uses the same per-pack lookup as getTheme, including paired entries, so this is true exactly
     * when getTheme(themeId) is non-null; it also triggers initialization on first use.
     */
    @JvmStatic
    fun isValidThemeId(themeId: Int): Boolean {
        return getAllThemePacksList()
            .map { themePack -> getTheme(themeId, themePack) }
            .filterNotNull()
            .any()
    }
}
