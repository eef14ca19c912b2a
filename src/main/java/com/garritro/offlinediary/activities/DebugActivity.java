/*
 * Screen of developer tools that wires one click handler per button in onCreate, and most handlers
 * report their outcome in a snackbar. The handlers act on process-wide singletons such as
 * Preferences, Billing, InAppPurchaseRepository, SystemNotificationSender and LogBase, or on an
 * EntriesProvider that each handler creates and initializes for itself. The preference get and set
 * buttons share two text boxes, which getPropertyKey and getPropertyValue read again on every
 * click. Bulk entry generation runs addEntries, then a permission request callback, then
 * addEntriesAfterPermission. That last step writes one bitmap to the public Downloads folder,
 * copies it into per-entry image folders built by verifyEntryImagesFolderExists, and inserts the
 * entries.
 */
package com.garritro.offlinediary.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.garritro.ads.Billing;
import com.garritro.ads.BillingImpl;
import com.garritro.ads.BillingMock;
import com.garritro.core.ContextHolder;
import com.garritro.core.FileOperations;
import com.garritro.core.LogBase;
import com.garritro.core.LogRepository;
import com.garritro.core.Utilities;
import com.garritro.core.dateTime.DateUtilities;
import com.garritro.core.systemNotifications.ISystemNotificationSender;
import com.garritro.core.systemNotifications.SystemNotificationSender;
import com.garritro.core.chooser.FileSystemItemChooserDialog;
import com.garritro.core.chooser.FileSystemItemChosenListener;
import com.garritro.offlinediary.ActivityBase;
import com.garritro.offlinediary.OfflineDiaryApplication;
import com.garritro.offlinediary.R;
import com.garritro.offlinediary.billing.InAppPurchaseRepository;
import com.garritro.offlinediary.entryDetails.EntryDetailActivity;
import com.garritro.offlinediary.jsonResources.IJsonResourcesDownloader;
import com.garritro.offlinediary.jsonResources.JsonResourcesDownloader;
import com.garritro.offlinediary.jsonResources.JsonResourcesDownloaderImpl;
import com.garritro.offlinediary.preferences.Preferences;
import com.garritro.offlinediary.storage.EntriesProvider;
import com.garritro.offlinediary.storage.Entry;
import com.garritro.offlinediary.storage.EntryBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

/**
 * Every handler is bound once in onCreate, so a button missing from activity_debug makes
 * findViewById return null and onCreate throw.
 */
public class DebugActivity extends ActivityBase {
    /**
     * Serves as the log tag for the begin and end records in onCreate and is also handed to the
     * base constructor.
     */
    private static final String CLASS_NAME = DebugActivity.class.getSimpleName();

    /**
     * Passes the scroll view id to ActivityBase here and again through the setContentView call in
     * onCreate.
     */
    public DebugActivity() {
        super(CLASS_NAME, R.id.debug_activity_scrollview);
    }

    /**
     * Subtracts the given seconds from the current instant: createDate(90) gives a Date 90,000 ms
     * before now. seconds * 1000 is int arithmetic, so the offset stays exact only up to 2,147,483
     * seconds.
     */
    private Date createDate(int seconds) {
        Date result = DateUtilities.getRightNow().toDate();
        result.setTime(result.getTime() - seconds * 1000);
        return result;
    }

    /**
     * Reads the key box each time it is called, so whatever was typed last applies to the next
     * get, set or delete click.
     */
    String getPropertyKey() {
        return ((EditText)findViewById(R.id.get_property_key)).getText().toString();
    }

    /**
     * Only the set handlers read this box; each parses the text into the type it stores.
     */
    String getPropertyValue() {
        return ((EditText)findViewById(R.id.get_property_value)).getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the super call; skipping it makes the framework throw when onCreate
        // returns.
        super.onCreate(savedInstanceState);
        String methodName = "onCreate";
        LogRepository.logMethodBegin(CLASS_NAME, methodName);
        // Must run before any findViewById below, because those lookups search the content view
        // this call installs; before it they return null.
        setContentView(R.layout.activity_debug, R.id.debug_activity_toolbar, R.id.debug_activity_scrollview, true);

        // Opens ColorActivity with a lambda, unlike the anonymous listener classes used by the
        // other buttons.
        findViewById(R.id.view_colors).setOnClickListener(v -> startActivity(new Intent(this, ColorActivity.class)));

        findViewById(R.id.mock_billing_client).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the global Billing instance with a mock whose SKU query answers
                // RESULT_OK with five mock SKU details. The ids match the product ids used by the
                // purchased and not-purchased buttons further down.
                Billing.setInstance(new BillingMock(true).setQuerySkuDetailsAsyncMockData(
                    Billing.RESULT_OK,
                    new ArrayList<>(Arrays.asList(
                        Billing.buildMockSkuDetails("ad_free_pack"),
                        Billing.buildMockSkuDetails("import_export_pack"),
                        Billing.buildMockSkuDetails("rainbow_themes_pack"),
                        Billing.buildMockSkuDetails("dark_themes_pack"),
                        Billing.buildMockSkuDetails("christmas_themes_pack")))));

                showSnackbar("BillingClient mocked");
            }
        });

        findViewById(R.id.real_billing_client).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts a fresh BillingImpl back as the global instance, undoing the mock button
                // above; nothing else is reset.
                Billing.setInstance(new BillingImpl());
                showSnackbar("Real BillingClient set");
            }
        });

        findViewById(R.id.delete_property).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception is swallowed without a snackbar, so a failed delete and a click
                // with nothing to do look the same. The getters below follow the same pattern.
                try {
                    Preferences.getInstance().__clearValueDebugOnly(getPropertyKey());
                    showSnackbar("reset");
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.get_property_boolean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Concatenating with "" turns the boolean into text for the snackbar; the int
                    // and long getters below do the same.
                    showSnackbar("" + Preferences.getInstance().__getBooleanPropertyDebugOnly(getPropertyKey()));
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.get_property_int).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showSnackbar("" + Preferences.getInstance().__getIntPropertyDebugOnly(getPropertyKey()));
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.get_property_long).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showSnackbar("" + Preferences.getInstance().__getLongPropertyDebugOnly(getPropertyKey()));
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.get_property_string).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The string getter's result is shown as is, with no conversion.
                    showSnackbar(Preferences.getInstance().__getStringPropertyDebugOnly(getPropertyKey()));
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.set_property_boolean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Boolean.valueOf never throws. It yields true only for "true" in any letter
                    // case, so typing "yes" or "1" stores false and still reports "Success!".
                    Preferences.getInstance().__setBooleanPropertyDebugOnly(getPropertyKey(), Boolean.valueOf(getPropertyValue()));
                    showSnackbar("Success!");
                } catch (Exception e) {
                    showSnackbar("Failed!");
                }
            }
        });

        findViewById(R.id.set_property_int).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Integer.valueOf throws NumberFormatException for text like "abc" or
                    // "3000000000", which the catch turns into "Failed!" with nothing stored.
                    Preferences.getInstance().__setIntPropertyDebugOnly(getPropertyKey(), Integer.valueOf(getPropertyValue()));
                    showSnackbar("Success!");
                } catch (Exception e) {
                    showSnackbar("Failed!");
                }
            }
        });

        findViewById(R.id.set_property_long).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Long.valueOf accepts a wider range than the int setter, so "3000000000"
                    // succeeds here but fails on the int button.
                    Preferences.getInstance().__setLongPropertyDebugOnly(getPropertyKey(), Long.valueOf(getPropertyValue()));
                    showSnackbar("Success!");
                } catch (Exception e) {
                    showSnackbar("Failed!");
                }
            }
        });

        findViewById(R.id.set_property_string).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Preferences.getInstance().__setStringPropertyDebugOnly(getPropertyKey(), getPropertyValue());
                    showSnackbar("Success!");
                } catch (Exception e) {
                    showSnackbar("Failed!");
                }
            }
        });

        findViewById(R.id.send_system_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ISystemNotificationSender sender = SystemNotificationSender.getInstance();
                // Seeds a Random with the current millisecond and takes one int from it for the
                // fifth argument. Consecutive clicks normally pass different values, but two
                // clicks within the same millisecond pass the same one, and the value can be
                // negative.
                Random offset = new Random(DateUtilities.getRightNow().toDate().getTime());
                sender.sendNotification(ContextHolder.hold(DebugActivity.this),
                    R.drawable.ic_notification,
                    -30687,
                    "reminders_channel",
                    offset.nextInt(),
                    "Offline Diary",
                    "This is the body of the notification.",
                    EntryDetailActivity.class);

                showSnackbar("done");
            }
        });

        findViewById(R.id.send_long_system_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ISystemNotificationSender sender = SystemNotificationSender.getInstance();
                Random offset = new Random(DateUtilities.getRightNow().toDate().getTime());
                // Matches the handler above except for the toolbar icon and a longer body text.
                sender.sendNotification(ContextHolder.hold(DebugActivity.this),
                    R.drawable.toolbar_pencil_icon,
                    -30687,
                    "reminders_channel",
                    offset.nextInt(),
                    "Offline Diary",
                    "This is the body of the notification with a longer description that may need to be expanded to show more stuff.",
                    EntryDetailActivity.class);

                showSnackbar("done");
            }
        });

        findViewById(R.id.reset_json_resources_download_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes 0 as the stored download date and shows no snackbar.
                Preferences.getInstance().setResourcesDownloadDate(0);
            }
        });

        findViewById(R.id.updated_json_resources_if_needed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the JsonResourcesDownloader singleton and its
                // updateResourcesIfNeeded entry point.
                IJsonResourcesDownloader downloader = JsonResourcesDownloader.getInstance();
                downloader.updateResourcesIfNeeded(DebugActivity.this);
                showSnackbar("done");
            }
        });

        findViewById(R.id.updated_json_resources_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds its own JsonResourcesDownloaderImpl rather than using the singleton and
                // calls its debug download method directly.
                JsonResourcesDownloaderImpl downloader = new JsonResourcesDownloaderImpl();
                downloader._debug_downloadJsonResourcesFile(DebugActivity.this);
                showSnackbar("done");
            }
        });

        findViewById(R.id.get_install_date_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Date starts as the current time and is passed in, then printed afterwards,
                // so the snackbar shows whatever it holds after getInstallDate returns. When
                // getInstallDate returns false, "Not installed" is shown instead.
                Date installDate = DateUtilities.getRightNow().toDate();
                boolean isSet = Preferences.getInstance().getInstallDate(installDate);
                if (!isSet) {
                    showSnackbar("Not installed");
                } else {
                    showSnackbar(installDate.toString());
                }
            }
        });

        findViewById(R.id.set_install_date_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the current time as the install date through Preferences.
                Preferences.getInstance().setInstallDate(DateUtilities.getRightNow().toDate());
                showSnackbar("done");
            }
        });

        findViewById(R.id.reset_install_date_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes "installDate" from the "com.garritro.offlinediary" shared preferences
                // file in mode 0, which is MODE_PRIVATE, without going through Preferences. It
                // affects what the get button shows only while Preferences keeps the install date
                // under that file and key. commit writes synchronously, so the removal is done
                // before the snackbar appears.
                OfflineDiaryApplication
                    .getAppContext()
                    .getSharedPreferences("com.garritro.offlinediary", 0)
                    .edit()
                    .remove("installDate")
                    .commit();

                showSnackbar("done");
            }
        });

        findViewById(R.id.add_example_entries_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler builds and initializes its own provider with this activity before
                // using it; no provider is shared between clicks.
                EntriesProvider provider = new EntriesProvider();
                provider.initialize(DebugActivity.this);

                // Every sample entry gets a different setDates value, from 9000000 down to 0, and
                // a fresh random UUID. A second click therefore builds a second set of entries
                // with new ids.
                Entry safireEntry = new EntryBuilder("Safire's Rules for Keeping a Diary",
                    "For people intimidated by their own diaries, here are a handful of rules:\n" +
                        "\n" +
                        "Four rules are enough rules. Above all, write about what got to you that day."
                ).setDates(9000000).setRandomUuid().build();

                provider.insert(safireEntry);

                Entry annefrankEntry = new EntryBuilder("Excerpts From Anne Frank's Diary",
                    "Now I'm back to the point that prompted me to keep a diary in the first place: I don't have a friend."
                ).setDates(2000000).setRandomUuid().build();

                provider.insert(annefrankEntry);

                Entry sylviaEntry = new EntryBuilder("Excerpt From Sylvia Plath's Diary",
                    "July 1950. I may never be happy, but tonight I am content. Nothing more than an empty house, " +
                        "the warm hazy weariness from a day spent setting strawberry runners in the sun, a glass of cool sweet milk, " +
                        "and a shallow dish of blueberries bathed in cream. When one is so tired at the end of a day one must sleep, " +
                        "and at the next dawn there are more strawberry runners to set, and so one goes on living, near the earth. " +
                        "At times like this I'd call myself a fool to ask for more"
                ).setDates(1300000).setRandomUuid().build();
                provider.insert(sylviaEntry);


                Entry roentgenEntry = new EntryBuilder("Easter Sunday",
                    "The habit of writing for my eye only is good practice. It loosens the ligaments." +
                        " . . What sort of diary should I like mine to be?" +
                        " Something loose knit and yet not slovenly, so elastic that it will embrace anything," +
                        " solemn, slight or beautiful that comes into my mind." +
                        " I should like it to resemble some deep old desk, or capacious hold-all," +
                        " in which one flings a mass of odds and ends without looking them through." +
                        " I should like to come back, after a year or two, and find that the collection" +
                        " had sorted itself and refined itself and coalesced, as such deposits mysteriously do," +
                        " into a mould, transparent enough to reflect the light of our life, and yet steady," +
                        " tranquil compounds with the aloofness of a work of art."
                ).setDates(90000).setRandomUuid().build();
                provider.insert(roentgenEntry);

                Entry platoEntry = new EntryBuilder("1914 translation by H. Rackham",
                    "But I must explain to you how all this mistaken idea of denouncing pleasure and praising pain was born and I" +
                        " will give you a complete account of the system, and expound the actual teachings of the great explorer" +
                        " of the truth, the master-builder of human happiness. No one rejects, dislikes, or avoids pleasure" +
                        " itself, because it is pleasure, but because those who do not know how to pursue pleasure rationally" +
                        " encounter consequences that are extremely painful. Nor again is there anyone who loves or pursues or" +
                        " desires to obtain pain of itself, because it is pain, but because occasionally circumstances occur in" +
                        " which toil and pain can procure him some great pleasure." +
                        " To take a trivial example, which of us ever undertakes laborious physical exercise," +
                        " except to obtain some advantage from it? But who has any right to find fault with a" +
                        " man who chooses to enjoy a pleasure that has no annoying consequences, or one who avoids" +
                        " a pain that produces no resultant pleasure?"
                ).setDates(48700).setRandomUuid().build();

                provider.insert(platoEntry);

                Entry jenniferEntry = new EntryBuilder("It's been a long time",
                    "Dear Diary,\n\nIts been so long since I last shared anything with you, to be precise 7 months. " +
                        "Last time when we met was the day before I entered into labour room. Motherhood is what has kept" +
                        " me away from you for so long, I have so many things to share. Wait, I think baby has got up. " +
                        "I need to go, will share all the things with you some other day hopefully soon. :)"
                ).setDates(890).setRandomUuid().build();

                provider.insert(jenniferEntry);

                Entry loremIpsumEntry = new EntryBuilder("The standard Lorem Ipsum passage, used since the 1500s",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum."
                ).setDates(0).setRandomUuid().build();

                provider.insert(loremIpsumEntry);

                showSnackbar("All done");
            }
        });

        findViewById(R.id.add_100_entries_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three bulk buttons pass imageCount 1, so every generated entry gets one
                // copied image file. Permission handling and the snackbar happen inside
                // addEntries.
                DebugActivity.this.addEntries(100, 1);

            }
        });

        findViewById(R.id.add_1000_entries_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugActivity.this.addEntries(1000, 1);
            }
        });

        findViewById(R.id.add_10000_entries_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugActivity.this.addEntries(10000, 1);
            }
        });

        findViewById(R.id.delete_all_entries_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntriesProvider provider = new EntriesProvider();
                provider.initialize(DebugActivity.this);
                // Shows "All deleted" after deleteAll; the other delete-all button further down
                // performs the same calls without a snackbar.
                provider.deleteAll();
                showSnackbar("All deleted");
            }
        });

        findViewById(R.id.unset_in_app_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is parsed as a long here, while the system notification handler
                // below parses its id as an int.
                EditText unsetInAppNotification = findViewById(R.id.unset_in_app_notification_id);
                String id = unsetInAppNotification.getText().toString();
                // Long.valueOf throws NumberFormatException on empty or non-numeric text, and this
                // handler reports that as a failure.
                long oldId;
                try {
                    oldId = Long.valueOf(id);
                } catch (NumberFormatException e) {
                    showSnackbar("Failed!");
                    return;
                }
                // Passing true for the parsed id lets that in-app notification show again.
                Preferences.getInstance().setShowInAppNotification(oldId, true);
                showSnackbar("In-app notification will now be shown");
            }
        });

        findViewById(R.id.unset_system_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText unsetSystemNotification = findViewById(R.id.unset_system_notification_id);
                String id = unsetSystemNotification.getText().toString();
                // Integer.valueOf throws NumberFormatException on empty or non-numeric text, and
                // this handler reports that as a failure.
                int oldId;
                try {
                    oldId = Integer.valueOf(id);
                } catch (NumberFormatException e) {
                    showSnackbar("Failed!");
                    return;
                }

                // Same flow as the in-app handler, but with an int id and the system notification
                // flag.
                Preferences.getInstance().setShowSystemNotification(oldId, true);
                showSnackbar("System notification will now be shown");
            }
        });

        findViewById(R.id.unset_opened_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three unset handlers reset their flags to false, and the three get handlers
                // after them print the current values, so a reset can be checked right away.
                Preferences.getInstance().setHasOpenedSettings(false);
                showSnackbar("Unset opened settings");
            }
        });

        findViewById(R.id.unset_opened_theme_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.getInstance().setHasOpenedThemeSettings(false);
                showSnackbar("Unset opened theme settings");
            }
        });

        findViewById(R.id.unset_changed_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.getInstance().setHasChangedTheme(false);
                showSnackbar("Unset changed theme");
            }
        });

        findViewById(R.id.get_opened_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSnackbar("opened settings: " + Preferences.getInstance().getHasOpenedSettings());
            }
        });

        findViewById(R.id.get_opened_theme_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSnackbar("opened theme settings: " + Preferences.getInstance().getHasOpenedThemeSettings());
            }
        });

        findViewById(R.id.get_changed_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSnackbar("changed theme: " + Preferences.getInstance().getHasChangedTheme());
            }
        });

        findViewById(R.id.open_log_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next three handlers only start other activities, passing no extras.
                Intent intent = new Intent(DebugActivity.this, LogViewerActivity.class);
                DebugActivity.this.startActivity(intent);
            }
        });

        findViewById(R.id.open_crypto_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DebugActivity.this, CryptoActivity.class);
                DebugActivity.this.startActivity(intent);
            }
        });

        findViewById(R.id.open_decrypt_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DebugActivity.this, DecryptActivity.class);
                DebugActivity.this.startActivity(intent);
            }
        });

        findViewById(R.id.debug_get_accounts_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugActivity.this.showSnackbar("Disabled (for now)...");
            }
        });

        findViewById(R.id.debug_make_notification_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the private sendNotification helper, which always passes 0 as the id
                // argument and takes the icon color from a resource. The buttons above pass a
                // random id and a literal color instead.
                DebugActivity.this.sendNotification("Some really important stuff!!!", "This is some text to show");
            }
        });

        findViewById(R.id.debug_mark_ad_free_pack_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchased and not-purchased buttons pass true as the second argument. The
                // enable-ads and disable-ads buttons pass false for the same ad_free_pack id, and
                // that flag is the only difference between them.
                InAppPurchaseRepository.getInstance().markAsPurchased("ad_free_pack", true);
                DebugActivity.this.showSnackbar("Mark AD_FREE_PACK as purchased!");
            }
        });

        findViewById(R.id.debug_mark_bright_theme_pack_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snackbar calls rainbow_themes_pack the bright themes pack and
                // import_export_pack the backup pack. That mapping has to stay in line with the
                // ids used by the mock billing button.
                InAppPurchaseRepository.getInstance().markAsPurchased("rainbow_themes_pack", true);
                DebugActivity.this.showSnackbar("Mark BRIGHT_THEMES_PACK as purchased!");
            }
        });

        findViewById(R.id.debug_mark_dark_theme_pack_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseRepository.getInstance().markAsPurchased("dark_themes_pack", true);
                DebugActivity.this.showSnackbar("Mark DARK_THEMES_PACK as purchased!");
            }
        });

        findViewById(R.id.debug_mark_christmas_theme_pack_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseRepository.getInstance().markAsPurchased("christmas_themes_pack", true);
                DebugActivity.this.showSnackbar("Mark CHRISTMAS_THEMES_PACK as purchased!");
            }
        });

        findViewById(R.id.debug_mark_backup_pack_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseRepository.getInstance().markAsPurchased("import_export_pack", true);
                DebugActivity.this.showSnackbar("Mark BACKUP_PACK as purchased!");
            }
        });

        findViewById(R.id.debug_mark_ad_free_pack_not_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseRepository.getInstance().markAsNotPurchased("ad_free_pack", true);
                DebugActivity.this.showSnackbar("Mark AD_FREE_PACK as not purchased!");
            }
        });

        findViewById(R.id.debug_mark_backup_pack_not_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseRepository.getInstance().markAsNotPurchased("import_export_pack", true);
                DebugActivity.this.showSnackbar("Mark BACKUP_PACK as not purchased!");
            }
        });

        findViewById(R.id.debug_mark_bright_theme_pack_not_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseRepository.getInstance().markAsNotPurchased("rainbow_themes_pack", true);
                DebugActivity.this.showSnackbar("Mark BRIGHT_THEMES_PACK as not purchased!");
            }
        });

        findViewById(R.id.debug_mark_dark_theme_pack_not_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseRepository.getInstance().markAsNotPurchased("dark_themes_pack", true);
                DebugActivity.this.showSnackbar("Mark DARK_THEMES_PACK as not purchased!");
            }
        });

        findViewById(R.id.debug_mark_christmas_theme_pack_not_purchased_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseRepository.getInstance().markAsNotPurchased("christmas_themes_pack", true);
                DebugActivity.this.showSnackbar("Mark CHRISTMAS_THEMES_PACK as not purchased!");
            }
        });

        findViewById(R.id.debug_enable_logging_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the global LogBase logging state, which this class's own logMethodBegin
                // and logMethodEnd calls also go through.
                LogBase.enableLogging();
                DebugActivity.this.showSnackbar("Logging enabled!");
            }
        });

        findViewById(R.id.debug_disable_logging_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogBase.disableLogging();
                DebugActivity.this.showSnackbar("Logging disabled!");
            }
        });

        findViewById(R.id.debug_enable_ads_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same call as the not-purchased ad button above, but with false as the second
                // argument.
                InAppPurchaseRepository.getInstance().markAsNotPurchased("ad_free_pack", false);
                DebugActivity.this.showSnackbar("Ads enabled!");
            }
        });

        findViewById(R.id.debug_disable_ads_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseRepository.getInstance().markAsPurchased("ad_free_pack", false);
                DebugActivity.this.showSnackbar("Ads disabled!");
            }
        });

        findViewById(R.id.debug_choose_folder_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the chosen path as a String and shows it. setImages
                // supplies three drawables before the directory chooser opens.
                FileSystemItemChooserDialog dialog = new FileSystemItemChooserDialog(getContextHolder(), new FileSystemItemChosenListener() {
                    @Override
                    public void onFileSystemItemChosen(String filename) {
                        showSnackbar("Chosen directory: " + filename);
                    }
                });

                dialog.setImages(R.drawable.ic_folder_open_black_48dp, R.drawable.ic_description_black_48dp, R.drawable.ic_file_upload_black_48dp);
                dialog.chooseDirectory();
            }
        });

        findViewById(R.id.debug_choose_folder_create_button).setOnClickListener(new View.OnClickListener() {
            // Final field of this listener, passed to chooseDirectory on every click of the create
            // variant.
            private final String chosenDirectory = "";

            @Override
            public void onClick(View view) {
                // The create variants pass true as a third constructor argument and do not call
                // setImages.
                FileSystemItemChooserDialog dialog = new FileSystemItemChooserDialog(getContextHolder(), new FileSystemItemChosenListener() {
                    @Override
                    public void onFileSystemItemChosen(String filename) {
                        showSnackbar("Chosen directory: " + filename);
                    }
                }, true);

                dialog.chooseDirectory(chosenDirectory);
            }
        });

        findViewById(R.id.debug_choose_file_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same setup as the directory chooser above, but it opens the file chooser and
                // labels the result as a file.
                FileSystemItemChooserDialog dialog = new FileSystemItemChooserDialog(getContextHolder(), new FileSystemItemChosenListener() {
                    @Override
                    public void onFileSystemItemChosen(String filename) {
                        showSnackbar("Chosen file: " + filename);
                    }
                });

                dialog.setImages(R.drawable.ic_folder_open_black_48dp, R.drawable.ic_description_black_48dp, R.drawable.ic_file_upload_black_48dp);
                dialog.chooseFile();
            }
        });

        findViewById(R.id.debug_choose_file_create_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileSystemItemChooserDialog dialog = new FileSystemItemChooserDialog(getContextHolder(), new FileSystemItemChosenListener() {
                    @Override
                    public void onFileSystemItemChosen(String filename) {
                        showSnackbar("Chosen file: " + filename);
                    }
                }, true);

                dialog.chooseFile();
            }
        });

        findViewById(R.id.debug_remove_all_entries_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntriesProvider provider = new EntriesProvider();
                provider.initialize(DebugActivity.this);
                // Same deletion as the earlier delete-all handler, but with no snackbar.
                provider.deleteAll();
            }
        });

        findViewById(R.id.debug_clear_welcome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the preference by its literal key name, so the string must match the key
                // Preferences uses for the welcome flag. The paired accept handler below sets the
                // same flag through its typed setter.
                Preferences.getInstance().__clearValueDebugOnly("acceptedWelcomeScreen");
            }
        });

        findViewById(R.id.debug_accept_welcome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.getInstance().setHasAcceptedWelcomeScreen(true);
            }
        });

        findViewById(R.id.debug_clear_offline_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Literal key for the offline agreement flag, cleared in the same way as the
                // welcome flag above.
                Preferences.getInstance().__clearValueDebugOnly("acceptedOfflineAgreement");
            }
        });

        findViewById(R.id.debug_accept_offline_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.getInstance().setHasAcceptedOfflineAgreement(true);
            }
        });

        findViewById(R.id.debug_clear_locking_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Literal key for the locking agreement flag, cleared in the same way as the
                // welcome flag above.
                Preferences.getInstance().__clearValueDebugOnly("acceptedLockingAgreement");
            }
        });

        findViewById(R.id.debug_accept_locking_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.getInstance().setHasAcceptedLockingAgreement(true);
            }
        });

        // Closes the log record that logMethodBegin opened at the start of onCreate.
        LogRepository.logMethodEnd(CLASS_NAME, methodName);
    }

    /**
     * Delegates with imageCount 0, so entries are generated with an empty image list and no file
     * is written.
     */
    private void addEntries(int countToAdd) {
        addEntries(countToAdd, 0);
    }

    private void addEntries(int countToAdd, int imageCount) {
        // The work is put into a callback given to requestPermission, so entries are written only
        // when that callback runs; the last argument is null. The snackbar reports the boolean
        // from addEntriesAfterPermission: "All done" on true, "Uh oh" on false.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this, "Permission needed to write entries to device.", () -> {
            boolean result = addEntriesAfterPermission(countToAdd, imageCount);
            showSnackbar(result ? "All done" : "Uh oh");
        }, null);
    }

    private boolean addEntriesAfterPermission(int countToAdd, int imageCount) {
        // The source image path sits under the public Downloads directory and is built on every
        // call. It is written and read only when imageCount is positive.
        String png1Path = Utilities.buildPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), "image1.jpg");

        if (imageCount > 0) {
            // Decodes the bundled drawable once per call. Its bytes then become the source that
            // every entry's image file is copied from.
            Bitmap image1 = BitmapFactory.decodeResource(getResources(), R.drawable.trump_watch_ad);

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value 100. recycle runs only after
            // the bytes are copied into the array, because the bitmap cannot be used once
            // recycled.
            image1.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            byte[] image1Bytes = outStream.toByteArray();
            image1.recycle();

            try {
                // A write failure returns false before any entry is built, so nothing from this
                // call is inserted.
                FileOperations.writeToNewFile(png1Path, image1Bytes);
            } catch (IOException e) {
                return false;
            }
        }

        EntriesProvider entriesProvider = new EntriesProvider();
        entriesProvider.initialize(this);
        // Numbering continues from the current row count. With 5 entries stored and countToAdd
        // 100, the loop builds titles numbered 6 through 105, because entryNumber is incremented
        // before each build.
        int entryNumber = entriesProvider.getCount();
        int maxEntryNumber = entryNumber + countToAdd;
        while (entryNumber < maxEntryNumber) {
            entryNumber++;
            // Generated entries get only a random UUID and no setDates call, unlike the sample
            // entries.
            Entry entry = new EntryBuilder("The " + entryNumber + "th entry", "This is the body for the " + entryNumber + " entry.").setRandomUuid().build();

            ArrayList<String> imageNames = new ArrayList<String>();
            if (imageCount > 0) {
                // The images folder path is relative; both the folder check and the files below
                // resolve it against getFilesDir().
                String path = entry.getImagesFolderPath();

                // Any failure inside the loop returns false at once. Entries already inserted by
                // this call stay, so a failed run can leave a partial batch.
                if (!verifyEntryImagesFolderExists(path)) {
                    return false;
                }

                for (int i = 0; i < imageCount; i++) {
                    // Files are named image0 up to image(imageCount - 1) with no extension, so
                    // with imageCount 1 each entry gets just "image0".
                    String imageName = "image" + i;

                    String destinationImagePath = path + "/" + imageName;

                    File destinationFile = new File(getFilesDir(), destinationImagePath);
                    try {
                        // createNewFile returns false when the file already exists, and that also
                        // ends the whole run with false.
                        boolean isCreated = destinationFile.createNewFile();
                        if (!isCreated) {
                            return false;
                        }
                    } catch (IOException e) {
                        return false;
                    }

                    File sourceFile = new File(png1Path);
                    try {
                        // Copies the Downloads source written above into the entry's folder; the
                        // same names are then recorded on the entry.
                        FileOperations.copyFile(sourceFile, destinationFile);
                    } catch (IOException e) {
                        return false;
                    }

                    imageNames.add(imageName);
                }
            }

            // setImages runs even when the list is empty, so every inserted entry has an image
            // list set.
            entry.setImages(imageNames);
            entriesProvider.insert(entry);
        }

        return true;
    }

    // Creates each missing folder of the path, one segment at a time, inside the app's files directory.
    private boolean verifyEntryImagesFolderExists(String path) {
        // Splits on "/" (the regex escape matches a literal slash). For "images/abc" the loop
        // checks files/images and then files/images/abc, creating whichever is missing.
        ArrayList<String> currentPathSegments = new ArrayList<String>(Arrays.asList(path.split("\\/")));
        String newPath = "";
        for (String segment : currentPathSegments) {
            newPath += segment;
            File subdirectory = new File(this.getFilesDir(), newPath);
            try {
                if (!subdirectory.exists()) {
                    // mkdir creates only one level, which is why the path is built up and checked
                    // segment by segment.
                    boolean mkDirSuccess = subdirectory.mkdir();
                    if (!mkDirSuccess) {
                        return false;
                    }
                }
            } catch (Exception ex) {
                return false;
            }
            // The separator is added after each segment so that the next iteration extends the
            // path one level deeper.
            newPath += "/";
        }
        return true;
    }

    private void getAccounts() {
    }

    /**
     * The layout, toolbar and scrolling content by their resource ids.
     */
    private void setContentView(int layoutId, int toolbarId, int scrollableContentId, boolean showUpButton) {
        // Inflates with a null parent, then looks up the toolbar and scroll view inside that root.
        // A layout lacking either id hands null to the four-argument overload.
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root, root.findViewById(toolbarId), root.findViewById(scrollableContentId), showUpButton);
    }

    private void sendNotification(String title, String body) {
        // Uses the same "reminders_channel" channel and EntryDetailActivity target as the
        // notification buttons. The id argument is always 0, so repeated clicks pass identical
        // values.
        SystemNotificationSender.getInstance().sendNotification(getContextHolder(), R.drawable.ic_notification,
            getColor(R.color.notification_icon_color), "reminders_channel", 0, title, body, EntryDetailActivity.class);
    }
}
