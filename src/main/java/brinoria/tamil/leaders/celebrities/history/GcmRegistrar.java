/*
 * Posts this device's push registration details to a server as JSON and records the outcome in
 * PreferenceStore. registerDevice sends the registration id, the app version, the Android release
 * and screen metrics read from preferences, then stores the reply's "isvalid" flag and the current
 * version code. sendUpdate sends the version and id and stores only the version code under
 * "fcm_update". Both methods expect the reply to be a JSON array and write it into the shared
 * static fields.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.content.Context;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GcmRegistrar {

    /**
     * The last parsed reply; each call to either method overwrites it.
     */
    private static JSONArray jsonResult;

    private static String response = null;

    public static void sendUpdate(Context context, String version_name, int version_code, String regId) {

        PreferenceStore pref = new PreferenceStore();
        JsonHttpClient jsonClient = new JsonHttpClient();

        JSONObject params = new JSONObject();

        try {
            params.put("vname", version_name);
            params.put("vcode", Integer.toString(version_code));
            // The "email" field carries the Android ID, not an email address.
            params.put("email", "" + AppUtils.getAndroidId(context));
            params.put("regid", regId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null response counts as no reply: nothing is stored and the preferences keep their
        // earlier values.
        response = jsonClient.post("https://www.appserver.example/appgcm/gcmleaders/update.php", params);
        System.out.println("response : " + response);

        try {
            System.out.println("ERROR----" + response);
            if (response == null) {
                System.out.println("ERROR----" + response + "1");
            } else {
                System.out.println("ERROR----" + response + "2");
                jsonResult = new JSONArray(response);
                System.out.println("result---/" + response);

                // The version code is written once per element, so an empty array stores nothing.
                // The element is fetched only so that a non-object entry throws JSONException and
                // ends the loop.
                for (int i = 0; i < jsonResult.length(); i++) {
                    jsonResult.getJSONObject(i);
                    pref.putInt(context, "fcm_update", AppUtils.getVersionCode(context));
                }
            }
        } catch (JSONException e) {
            System.out.println("ERROR----" + response + "3");
        } catch (android.net.ParseException e) {
            System.out.println("ERROR----" + response + "4");
        }
    }

    public static void registerDevice(String regId, String email, String version_name, int version_code, Context context) {

        PreferenceStore pref = new PreferenceStore();
        JsonHttpClient jsonClient = new JsonHttpClient();

        JSONObject params = new JSONObject();

        try {
            params.put("email", email);
            params.put("regId", regId);
            params.put("vname", version_name);
            params.put("vcode", version_code + "");
            params.put("andver", Build.VERSION.RELEASE);
            params.put("sw", context.getResources().getString(R.string.screen_identification) + "");
            // These screen values come from preferences written elsewhere; a key that was never
            // written is sent as PreferenceStore's default.
            params.put("asw", pref.getString(context,"smallestWidth"));
            params.put("w", pref.getString(context,"widthPixels"));
            params.put("h", pref.getString(context,"heightPixels"));
            params.put("d", pref.getString(context,"density"));
            System.out.println("regId1 : " + regId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        response = jsonClient.post("https://www.appserver.example/appgcm/gcmleaders/register.php", params);
        System.out.println("response : " + response);

        try {
            System.out.println("ERROR----" + response);
            if (response == null) {
                System.out.println("ERROR----" + response + "1");
            } else {
                System.out.println("ERROR----" + response + "2");
                jsonResult = new JSONArray(response);
                System.out.println("result---/" + response);
                // With several elements, later ones overwrite "isvalid", so the last element's
                // flag is kept. A missing "isvalid" key throws JSONException before that element's
                // writes.
                for (int i = 0; i < jsonResult.length(); i++) {
                    JSONObject obj = jsonResult.getJSONObject(i);
                    pref.putInt(context, "isvalid", obj.getInt("isvalid"));
                    pref.putInt(context, "vcode", AppUtils.getVersionCode(context));
                    pref.putInt(context, "fcm_update", AppUtils.getVersionCode(context));
                }
            }
        } catch (JSONException e) {
            System.out.println("ERROR----" + response + "3");
        } catch (android.net.ParseException e) {
            System.out.println("ERROR----" + response + "4");
        }
    }
}
