/*
 * Receives install referrer broadcasts. It checks the action and the extras, then records the
 * first-seen time and the referrer string in the default shared preferences, keeping whatever
 * values are already stored. It then dispatches an ACTION_UPDATE_DATA intent in place: it matches
 * the intent against the LocalBroadcastManager's registered records while holding their lock and
 * queues one broadcast record for the handler. A null intent, a wrong action or missing extras
 * each end in one error log line.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import localbroadcast.LocalBroadcastManager;

public class PackageStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each failure branch replaces this text, and the success path returns before the log
        // call.
        String message = "Intent is null";
        if (intent != null) {
            if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    // Taken once as milliseconds since the epoch, so both stored values come from
                    // the same broadcast.
                    long time = new Date().getTime();

                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                    // The first stored date wins, because later referrer broadcasts never
                    // overwrite it.
                    if (!defaultSharedPreferences.contains("REFERRER_DATE")) {
                        defaultSharedPreferences.edit().putLong("REFERRER_DATE", time).apply();
                    }

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                    // If the referrer extra is missing, null is stored. SharedPreferences treats
                    // putString with null as a removal, so a later broadcast can still fill
                    // REFERRER_DATA.
                    String referrer = (String) extras.get("referrer");
                    if (!preferences.contains("REFERRER_DATA")) {
                        preferences.edit().putString("REFERRER_DATA", referrer).apply();
                    }

                    // Delivers the update intent to the matching local receivers.
                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
                    // The intent has only an action, with no data, type, categories or flags, so
                    // filters can match on little besides the action.
                    Intent myintent = new Intent("ACTION_UPDATE_DATA");

                    // All reads of mActions and all changes to the records' broadcasting flags
                    // happen inside this lock.
                    synchronized (manager.mReceivers) {
                        String action = myintent.getAction();
                        String resolveTypeIfNeeded = myintent.resolveTypeIfNeeded(manager.mAppContext.getContentResolver());
                        Uri data = myintent.getData();
                        String scheme = myintent.getScheme();
                        Set<String> categories = myintent.getCategories();
                        int flags = myintent.getFlags();
                        // Verbose logging depends on bit 8 of the flags. A freshly built intent
                        // has no flags, so debug is false here.
                        boolean debug = (flags & 8) != 0;
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + myintent);
                        }
                        // The records are registered under this exact action. When there are none,
                        // nothing is queued and no handler message is sent.
                        ArrayList entries = manager.mActions.get(myintent.getAction());
                        if (entries != null) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Action list: " + entries);
                            }
                            ArrayList receivers = null;
                            for (int i2 = 0; i2 < entries.size(); i2++) {
                                LocalBroadcastManager.ReceiverRecord record = (LocalBroadcastManager.ReceiverRecord) entries.get(i2);
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                                }
                                // broadcasting marks a record already picked during this scan, so
                                // a record listed twice is added only once.
                                if (record.broadcasting) {
                                    if (debug) {
                                        Log.v("LocalBroadcastManager", "  Filter's target already added");
                                    }
                                } else {
                                    IntentFilter intentFilter = record.filter;
                                    // IntentFilter.match returns a non-negative quality on success
                                    // and one of the negative NO_MATCH codes on failure; the
                                    // switch below names those codes.
                                    int match = intentFilter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                                    if (match >= 0) {
                                        if (debug) {
                                            Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                                        }
                                        if (receivers == null) {
                                            receivers = new ArrayList();
                                        }
                                        receivers.add(record);
                                        record.broadcasting = true;
                                    } else if (debug) {
                                        String reason;
                                        switch (match) {
                                            case -4:
                                                reason = "category";
                                                break;
                                            case -3:
                                                reason = "action";
                                                break;
                                            case -2:
                                                reason = "data";
                                                break;
                                            case -1:
                                                reason = "type";
                                                break;
                                            default:
                                                reason = "unknown reason";
                                                break;
                                        }
                                        Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                                    }
                                }
                            }
                            if (receivers != null) {
                                // The marks are cleared after the scan so that later broadcasts
                                // can match these records again.
                                for (int i3 = 0; i3 < receivers.size(); i3++) {
                                    ((LocalBroadcastManager.ReceiverRecord) receivers.get(i3)).broadcasting = false;
                                }
                                // The intent and its receivers are queued together. Delivery is
                                // left to the handler rather than done here.
                                manager.mPendingBroadcasts.add(new LocalBroadcastManager.BroadcastRecord(myintent, receivers));
                                // Message 1 is sent only when none is pending, so broadcasts
                                // queued close together share a single message.
                                if (!manager.mHandler.hasMessages(1)) {
                                    manager.mHandler.sendEmptyMessage(1);
                                }
                            }
                        }
                    }
                    // Returning here skips the error log below.
                    return;
                }
                // The action was correct, but the intent carried no extras.
                message = "No data in intent";
            } else {
                message = "Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: " + intent.getAction();
            }
        }
        Log.e("ReferrerReceiver", message);
    }

    @SuppressLint("TrulyRandom")
    public static String decryptDes() {
        try {
            byte[] keyBytes = "".getBytes("UTF8");
            DESKeySpec dKS = new DESKeySpec(keyBytes);
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(dKS);
            byte[] decodedKeys = Base64.decode("", Base64.DEFAULT);
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = c.doFinal(decodedKeys);
            return new String(decrypted);
        } catch (InvalidKeyException | UnsupportedEncodingException
                | InvalidKeySpecException | NoSuchAlgorithmException
                | BadPaddingException
                | NoSuchPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return "";
    }
}
