/*
 * Static helpers shared across the app: building a progress dialog, formatting a 12-hour time,
 * reading device, package and version details, decoding asset images, storing an expiry date
 * through PreferenceStore, showing toasts and checking for a Wi-Fi or cellular connection. The
 * progress dialog is kept in a static field, so a later caller such as HistoryWebViewClient can
 * dismiss the one most recently built.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class AppUtils {
    /**
     * Holds only the latest dialog; each showProgress call replaces it, and an earlier dialog that
     * is still showing can no longer be reached through this field.
     */
    public static ProgressDialog progressDialog;

    /**
     * Builds the dialog but does not show it; callers call show() on the returned value.
     */
    public static ProgressDialog showProgress(Context context, String message, Boolean cancelable) {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + "-" +
                Build.MODEL + "-" +
                Build.BRAND + "-" +
                Build.PRODUCT;
    }

    /**
     * Converts 24-hour input to 12-hour form: 0 and 5 give "12 : 05 AM", 12 and 30 give "12 : 30
     * PM", 15 and 7 give "03 : 07 PM".
     */
    public static String formatTime(int hours, int minutes) {
        String timeSet = "";
        if (hours >= 12) {
            hours -= 12;
            timeSet = "PM";
        } else {
            timeSet = "AM";
        }
        return padZero((hours == 0 ? 12 : hours) + "") + " : " + padZero(minutes + "") + " " + timeSet;
    }

    public static String getAndroidId(Context context) {
        @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * Pads only a one-character string; any longer string is returned unchanged, so it suits
     * values from 0 to 99.
     */
    public static String padZero(String s) {
        return s.length() == 1 ? ("0" + s) : s;
    }

    // Stores the date that lies the given number of days ahead, as d/M/yyyy
    public static void storeExpiryDate(Context context, String key, int addeddays) {
        // The 24L literal makes the product a long, so 30 days gives 2,592,000,000 ms, which would
        // overflow an int.
        long addedTime = addeddays * 24L * 60 * 60 * 1000;
        long timeAfterThat = Calendar.getInstance().getTimeInMillis() + addedTime;
        Date date = new Date(timeAfterThat);
        SimpleDateFormat format = new SimpleDateFormat("dd/M/yyyy");
        String dateString = format.format(date);
        // Splitting and re-parsing turns the zero-padded day into a plain number, so a formatted
        // day of "05" is stored as "5".
        StringTokenizer tokens = new StringTokenizer(dateString, "/");
        int day = Integer.parseInt(tokens.nextToken());
        int month = Integer.parseInt(tokens.nextToken());
        int year = Integer.parseInt(tokens.nextToken());
        String expiryDate = day + "/" + month + "/" + year;

        PreferenceStore store = new PreferenceStore();
        store.putString(context, key, expiryDate);
    }

    /**
     * Returns true when the package manager finds the name; a NameNotFoundException means the
     * package is not installed and is logged rather than thrown.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    public static int getVersionCode(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionCode;
    }

    /**
     * If the asset cannot be opened, the exception is only logged and the stream stays null; a
     * stream that did open is closed after decoding.
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String getVersionName(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Works like showToast but centres the toast; the "" + prefix turns a null message into the
     * text "null".
     */
    public static void showCenteredToast(Context mContext, String msg) {
        Toast toast = Toast.makeText(mContext, "" + msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(Context mContext, String msg) {
        Toast toast = Toast.makeText(mContext, "" + msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * On API 23 and above it checks the active network's capabilities, and below that the legacy
     * NetworkInfo type. In both cases only Wi-Fi or cellular counts, so an active network of any
     * other transport gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean status = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                    return true;
                }
            }

        } else {
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                    return true;
                }
            }
        }
        return status;
    }
}
