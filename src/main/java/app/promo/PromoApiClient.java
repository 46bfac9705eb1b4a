/*
 * Fetches remote app settings from the promo API and copies every key/value pair into SecurePrefs.
 * The request URL joins the base URL, the endpoint with the package name, and a device-info query
 * that is encrypted once and then cached. The response is read as JSON, or first decrypted with
 * PayloadCipher if it isn't plain JSON. When it reports success, three arrays are copied in turn
 * and the Handler and callback are told of the result. The HTTP call is synchronous, so on Android
 * it must run off the main thread.
 */
package app.promo;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import crypto.PayloadCipher;

public class PromoApiClient {
    public Context context;
	protected PromoApiClient(Context context) {
	    this.context = context;
	}
    public String encryptedDeviceInfo = "";
    /**
     * The key is assembled from decoded pieces around PayloadCipher.keyPart. Any failure gives an
     * empty string.
     */
    private String encryptPayload(String payload) {
     	try {
    	return PayloadCipher.encrypt(payload,StringXor.decryptString("", new String(ByteDecoder.decode(""))) + PayloadCipher.keyPart + StringXor.decryptString("", new String(ByteDecoder.decode(""))),StringXor.decryptString("", new String(ByteDecoder.decode("")))); } 
    	catch (Exception e) {
    		return "";
    	}
    }
    private String deviceInfoQuery() {
        // The cached value already contains the "&edata=" prefix, so it can be appended straight
        // to a URL.
        if (encryptedDeviceInfo != null && encryptedDeviceInfo.length() > 0) return encryptedDeviceInfo;
        // Every field is upper-cased before encryption, so a brand "google" is sent as "GOOGLE".
        encryptedDeviceInfo = encryptPayload("timezone=" + PromoHelper.getTimeZone().toUpperCase() +
                "&carrier=" + PromoHelper.getCarrier(context).toUpperCase() +
                "&brand=" + PromoHelper.getBrand().toUpperCase() +
                "&devicemodel=" + PromoHelper.getModel().toUpperCase() +
                "&deviceversion=" + PromoHelper.getOsVersion().toUpperCase());
        // Uri.encode escapes the ciphertext so characters such as + or = survive as a query value.
        encryptedDeviceInfo = "&edata=" + Uri.encode(encryptedDeviceInfo);
        return encryptedDeviceInfo;
    }    
    private static PromoApiClient instance;
    /**
     * The network check runs on every call, so this throws even when an instance already exists.
     * Only the first context is kept.
     */
    public static PromoApiClient getInstance(Context ctx) throws Exception {
		if (!PromoHelper.isNetworkAvailable(ctx))
			throw new Exception("No network");
        if (instance == null) {
            instance = new PromoApiClient(ctx);
        }
        return instance;
    }

    public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
    public static final okhttp3.MediaType JSON_MEDIA_TYPE =
            okhttp3.MediaType.parse("application/json; charset=utf-8");
    /**
     * The endpoint is appended as is, so it must carry its own query string.
     */
    public static String buildApiUrl(String endpoint ) {
        // The promo.api.url setting points the client at another server, such as the local stand-in.
        return System.getProperty("promo.api.url", "https://data.promo.example/api/") + endpoint;
    }
	/**
	 * Throws IOException on a transport failure or a non-2xx status. If the body is neither JSON
	 * nor decryptable JSON, or success is false, neither the Handler nor the callback is told
	 * anything.
	 */
	public void fetchAppSettings(final ResultCallback<Boolean> callback,Handler handler) throws IOException {
		JSONObject jsonResult = null;
		String responseBody = null;
		String url = buildApiUrl("promo/get_app_settings?package_name=" + context.getApplicationContext().getPackageName() + deviceInfoQuery());
        okhttp3.Request request = new okhttp3.Request.Builder()
                .header("Code-Version", "").
                url(url)
                .build();
        // newBuilder().build() makes a client that shares the base client's connection pool and
        // settings.
        okhttp3.Response response = httpClient.newBuilder().build().newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }
        responseBody = response.body().string();
        // Plain JSON is tried first; only if that fails is the body decrypted and parsed again.
        try {
            jsonResult = new JSONObject(responseBody);
        } catch (Exception jex) {
            try{
                responseBody = PayloadCipher.decrypt(responseBody,StringXor.decryptString("", new String(ByteDecoder.decode(""))) + PayloadCipher.keyPart + StringXor.decryptString("", new String(ByteDecoder.decode(""))),StringXor.decryptString("", new String(ByteDecoder.decode(""))));
                jsonResult = new JSONObject(responseBody);
            }catch(Exception e){
                
            }}
		try {
		if (jsonResult != null && jsonResult.optBoolean("success")) {
                JSONArray appArray = jsonResult.optJSONArray("message");
                if (appArray != null) {
                    for (int i = 0; i < appArray.length(); i++) {
                        // A bad item stops at its failing key, so keys from that item already
                        // stored stay stored.
                        try {
                            JSONObject settingsItem = appArray.getJSONObject(i);
                            Iterator<String> keys = settingsItem.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = settingsItem.get(key);

                                // org.json numbers arrive as Integer, Long or Double depending on
                                // size and form. Other values, such as nested objects, arrays or
                                // JSON null, are not stored.
                                if (value instanceof Integer) {
                                    SecurePrefs.getInstance(context).putInt(key, settingsItem.getInt(key));
                                } else if (value instanceof String) {
                                    SecurePrefs.getInstance(context).putString(key, settingsItem.getString(key));
                                } else if (value instanceof Boolean) {
                                    SecurePrefs.getInstance(context).putBoolean(key, settingsItem.getBoolean(key));
                                } else if (value instanceof Long) {
                                    SecurePrefs.getInstance(context).putLong(key, settingsItem.getLong(key));
                                } else if (value instanceof Double) {
                                    SecurePrefs.getInstance(context).putDouble(key, settingsItem.getDouble(key));
                                }

                            }
                        } catch (Exception e) {
                            // Skip this item
                        }
                    }
                }
                // Arrays are copied in the order message, house_ads, app_settings, so a key
                // repeated in a later array overwrites the earlier value.
                JSONArray houseAdsArray = jsonResult.optJSONArray("house_ads");
                if (houseAdsArray != null) {
                    for (int i = 0; i < houseAdsArray.length(); i++) {
                        try {
                            JSONObject settingsItem = houseAdsArray.getJSONObject(i);
                            Iterator<String> keys = settingsItem.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = settingsItem.get(key);

                                if (value instanceof Integer) {
                                    SecurePrefs.getInstance(context).putInt(key, settingsItem.getInt(key));
                                } else if (value instanceof String) {
                                    SecurePrefs.getInstance(context).putString(key, settingsItem.getString(key));
                                } else if (value instanceof Boolean) {
                                    SecurePrefs.getInstance(context).putBoolean(key, settingsItem.getBoolean(key));
                                } else if (value instanceof Long) {
                                    SecurePrefs.getInstance(context).putLong(key, settingsItem.getLong(key));
                                } else if (value instanceof Double) {
                                    SecurePrefs.getInstance(context).putDouble(key, settingsItem.getDouble(key));
                                }

                            }
                        } catch (Exception e) {
                            // Skip this item
                        }
                    }
                }
                JSONArray appSettingsArray = jsonResult.optJSONArray("app_settings");
                if (appSettingsArray != null) {
                    for (int i = 0; i < appSettingsArray.length(); i++) {
                        try {
                            JSONObject settingsItem = appSettingsArray.getJSONObject(i);
                            Iterator<String> keys = settingsItem.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = settingsItem.get(key);

                                if (value instanceof Integer) {
                                    SecurePrefs.getInstance(context).putInt(key, settingsItem.getInt(key));
                                } else if (value instanceof String) {
                                    SecurePrefs.getInstance(context).putString(key, settingsItem.getString(key));
                                } else if (value instanceof Boolean) {
                                    SecurePrefs.getInstance(context).putBoolean(key, settingsItem.getBoolean(key));
                                } else if (value instanceof Long) {
                                    SecurePrefs.getInstance(context).putLong(key, settingsItem.getLong(key));
                                } else if (value instanceof Double) {
                                    SecurePrefs.getInstance(context).putDouble(key, settingsItem.getDouble(key));
                                }

                            }
                        } catch (Exception e) {
                            // Skip this item
                        }
                    }
                }
                // Message 1 signals success; the callback then gets true.
                if (handler != null) {
					handler.sendEmptyMessage(1);
                }
                if (callback != null)
                    callback.onResult(true);
            }
		} catch (Exception e) {
			if (handler != null) {
				handler.sendEmptyMessage(0);
			}
            if (callback != null)
                callback.onResult(false);
		}
		// The body is closed after parsing; a failure to close is ignored.
		try {
	        response.body().close();
		} catch (Exception f) {
		}
	}

    public void markFirstRun() {
        SecurePrefs.getInstance(context).remove("FIRST_RUN");
    }

    /**
     * Removes FIRST_RUN unless this is a first launch with now other than 1. For example,
     * firstLaunch true with now 1 still removes it.
     */
    public void maybeMarkFirstRun(boolean firstLaunch, long now) {
        if (!firstLaunch || now == 1L) {
            markFirstRun();
        }
    }
	
}
