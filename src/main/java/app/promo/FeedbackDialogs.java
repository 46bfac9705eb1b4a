/*
 * Builds the app's contact, mail-form, promo and HTML dialogs on AlertDialog and plain Dialog.
 * showContactDialog and showHtmlDialog both look up a contact address and show it with the app
 * name and device details. Each offers three buttons: close, hand a prefilled mailto message to a
 * chooser, or open the form from showMailDialog. showMailDialog checks its fields in a fixed order
 * and, once all pass, sends their values as a mailto message through the chooser. showPromoDialog
 * shows one PromoItem image and reports a confirm press through a ResultCallback. Each method
 * works from its arguments, resources and static helpers of other classes.
 */
package app.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.ImageLoader;

public class FeedbackDialogs extends BaseHelper {
    /**
     * Null or empty input returns false before the pattern runs, so the matcher never sees null.
     * Otherwise matches() requires the whole string to fit the platform email pattern, so text
     * with no @ sign fails.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns
                .EMAIL_ADDRESS.matcher(target).matches();
    }

    public static void showContactDialog(final Context context) {
        // Default address, kept when the app defines no contact_email string resource.
        String tempEmail="contact@mail.example";
        try {
            // getIdentifier yields 0 when no such resource exists. getString(0) then throws, and
            // the empty catch leaves the default in place.
            int resId = context.getApplicationContext().
                    getResources().getIdentifier("contact_email", "string",
                            context.getApplicationContext().getPackageName());
            tempEmail = context.getApplicationContext().getString(resId);
        } catch (Exception ignored) {
        }
        // Copied into a final local so the anonymous listeners below can capture it.
        final String email = tempEmail;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The contactMessage format takes four arguments in order: address, app name, device info
        // text, then the address again. fromHtml turns its markup into styled text.
        builder.setMessage(Html.fromHtml(context.getString(StringRes.contactMessage, email, PromoHelper.getAppName(context), PromoHelper.getDeviceInfoText(context), email)));
        builder.setPositiveButton(context.getString(StringRes.closeLabel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        dialogInterface
                                .dismiss();
                    }
                });

        // The negative button is labelled Send. It builds a mailto URI with the address, the app
        // name as subject and the device info as body.
        builder.setNegativeButton(context.getString(StringRes.sendLabel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                // FLAG_ACTIVITY_NEW_TASK is needed because the chooser is started from the
                // application context rather than an Activity. CLEAR_TASK only takes effect
                // together with NEW_TASK.
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                emailIntent.setData(Uri.parse("mailto:" + Uri.encode(email) + "?subject=" + Uri.encode(PromoHelper.getAppName(context.getApplicationContext()))
                        + "&body=" + PromoHelper.getDeviceInfoText(context.getApplicationContext())));
                // The chooser lists every app that handles the mailto intent, so the user picks
                // one each time.
                Intent intent = Intent.createChooser(emailIntent, "Send mail...");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.getApplicationContext().startActivity(intent);
                dialog.dismiss();
            }
        });

        // The neutral button opens the in-app mail form addressed to the same resolved address,
        // then closes this dialog.
        builder.setNeutralButton(context.getString(StringRes.contactLabel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showMailDialog(context, email);
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        // Button colors are set in onShow because AlertDialog builds its button views only when
        // shown, and getButton returns null before that. Positive and negative share one color;
        // neutral gets another.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, ColorRes.positiveText));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, ColorRes.positiveText));
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context, ColorRes.neutralText));
            }
        });

        // The message view is looked up only after show, once the dialog has built it.
        dialog.show();
        // LinkMovementMethod makes links in the HTML message respond to taps. The instanceof test
        // skips this when the view is absent or is not a TextView.
        if (dialog.findViewById(android.R.id.message) instanceof TextView)
            ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        
    }

    /**
     * Shows a title-less, cancelable dialog with the promo image. A null context falls back to
     * AppState.currentActivity. If that Activity is finishing, nothing is shown. A context that is
     * not an Activity throws ClassCastException at the cast, which is caught, so the dialog is
     * still built.
     */
    public static void showPromoDialog(Context context, final PromoItem promoItem, final ResultCallback<Boolean> callback) {
        try {
            if (context == null && AppState.currentActivity != null) context = AppState.currentActivity;
            if (((Activity) context).isFinishing()) return;
        } catch (Exception ignored) {
        }

        final Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, which runs at the end.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(AdConfig.promoDialogLayout, null);
        // The container's inflated children are replaced by a single image view. Any failure here
        // leaves the container as inflated, and the title and buttons below are still set up.
        try {
            ((LinearLayout) dialogView.findViewById(IdRes.container)).removeAllViews();
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 15 dp, converted to pixels by PromoHelper, is used as padding on all four sides.
            int padding = PromoHelper.dpToPx(context, 15.0F);
            imageView.setPadding(padding, padding, padding, padding);
            // The image loads asynchronously into the view using the shared PromoHelper display
            // options.
            ImageLoader.getInstance().displayImage(promoItem.getImageUrl(), imageView, PromoHelper.imageOptions);
            ((LinearLayout) dialogView.findViewById(IdRes.container)).addView(imageView);
            ((LinearLayout) dialogView.findViewById(IdRes.container)).setGravity(Gravity.CENTER);
        } catch (Exception ignored) {
        }
        ((TextView) dialogView.findViewById(IdRes.dialogTitle)).setText(
                context.getString(StringRes.dialogTitle));
        // Cancel only dismisses; the callback is not called.
        dialogView.findViewById(IdRes.promoCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(IdRes.promoConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback hears true before Settings opens. An exception it throws is printed
                // and does not stop the rest of the click.
                if (callback != null) try {
                    callback.onResult(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Started from the dialog's own context, which wraps the context the dialog was
                // built with, so no task flags are set here.
                dialog.getContext().startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Shows a support form whose window is widened to fill the screen. The layout params are
     * copied from the window's current attributes and set to MATCH_PARENT in both directions here,
     * but are applied only after show at the end.
     */
    public static void showMailDialog(final Context context, final String email) {
        // One shake animation is shared by whichever field fails validation.
        final Animation animShake = AnimationUtils.loadAnimation(context, AttrIdHolder.shakeAnim);
        final Dialog mailDialog = new Dialog(context);
        mailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mailDialog.setContentView(AdConfig.mailDialogLayout);
        mailDialog.setCancelable(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(mailDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        final AppCompatSpinner querySpinner = mailDialog.findViewById(IdRes.querySpinner);
        final ProgressBar progressBar = mailDialog.findViewById(IdRes.progressBar);
        final ScrollView scrollView = mailDialog.findViewById(IdRes.scrollView);
        final AppCompatEditText nameEdit = mailDialog.findViewById(IdRes.nameEdit);
        final AppCompatEditText emailEdit = mailDialog.findViewById(IdRes.emailEdit);
        final AppCompatEditText messageEdit = mailDialog.findViewById(IdRes.messageEdit);
        final AppCompatEditText phoneEdit = mailDialog.findViewById(IdRes.phoneEdit);
        // The spinner lists the queryChoices array. The send handler rejects position 0, so entry
        // 0 serves as the unchosen prompt.
        final String[] queryValues = context.getResources().getStringArray(LayoutIdHolder.queryChoices);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, AdConfig.spinnerItemLayout, queryValues);
        arrayAdapter.setDropDownViewResource(AdConfig.spinnerDropdownLayout);
        querySpinner.setAdapter(arrayAdapter);
        // Starting at 0 means the user must pick another entry before sending.
        querySpinner.setSelection(0);
        querySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Send validates in order: query, name, email, message. Phone is optional.
        Button btnSend = mailDialog.findViewById(IdRes.sendButton);
        btnSend.setOnClickListener(new View.OnClickListener() {
            // Only the first failing check acts: that field shakes, a toast names the problem, and
            // every field except the query gets an error mark. Errors are cleared as each field
            // passes. For example, after fixing the name and then failing the email, the name no
            // longer shows an error.
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                String mail = emailEdit.getText().toString();
                String message = messageEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                if (querySpinner.getSelectedItemPosition() == 0) {
                    querySpinner.startAnimation(animShake);
                    Toast.makeText(context.getApplicationContext(), context.getResources().getString(StringRes.queryRequired), Toast.LENGTH_SHORT).show();
                } else if (name.length() == 0) {
                    nameEdit.startAnimation(animShake);
                    Toast.makeText(context.getApplicationContext(), context.getResources().getString(StringRes.nameRequired), Toast.LENGTH_SHORT).show();
                    nameEdit.setError(context.getResources().getString(StringRes.nameRequired));
                } else {
                    nameEdit.setError(null);
                    // The length check and isValidEmail both reject empty text, so an empty field
                    // and a malformed address show the same message.
                    if (mail.length() == 0 || !isValidEmail(mail)) {
                        emailEdit.startAnimation(animShake);
                        Toast.makeText(context.getApplicationContext(), context.getResources().getString(StringRes.emailRequired), Toast.LENGTH_SHORT).show();
                        emailEdit.setError(context.getResources().getString(StringRes.emailRequired));
                    } else {
                        emailEdit.setError(null);
                        if (message.length() == 0) {
                            messageEdit.startAnimation(animShake);
                            Toast.makeText(context.getApplicationContext(), context.getResources().getString(StringRes.messageRequired), Toast.LENGTH_SHORT).show();
                            messageEdit.setError(context.getResources().getString(StringRes.messageRequired));
                        } else {
                            messageEdit.setError(null);
                            // The form is hidden and the progress bar shown while the mail intent
                            // is prepared.
                            scrollView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.VISIBLE);
                            // The selected position indexes straight into queryValues, the same
                            // array that backs the adapter, so the text matches what the spinner
                            // shows.
                            String query = queryValues[querySpinner.getSelectedItemPosition()];
                            // The request object gathers the form values, and the mail body below
                            // reads them back from it.
                            SupportRequest supportRequest = new SupportRequest();
                            supportRequest.setQuery(query);
                            supportRequest.setUserName(name);
                            supportRequest.setUserEmail(mail);
                            supportRequest.setUserMessage(message);
                            supportRequest.setUserPhone(phone);
                            supportRequest.setAppInfo(PromoHelper.getDeviceInfoLines(context));
                            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The subject is the app name followed by "__Query: " and the
                            // query. Body lines end in <br/>. The phone line is left out when
                            // phone is empty. Both are encoded, so an '&' or '#' the user typed
                            // cannot cut the mail.
                            emailIntent.setData(Uri.parse("mailto:" + Uri.encode(email) +
                                    "?subject=" + Uri.encode(PromoHelper.getAppName(context.getApplicationContext()) +
                                    String.format("__Query: %s", supportRequest.getQuery())) + "&body=" + Uri.encode(
                                    String.format("Mail: %s<br/>", supportRequest.getUserEmail()) +
                                    String.format("Name: %s<br/>", supportRequest.getUserName()) +
                                    (supportRequest.getUserPhone().isEmpty() ? "" : String.format("Phone: %s<br/>", supportRequest.getUserPhone())) +
                                    String.format("Message: %s<br/>", supportRequest.getUserMessage()) +
                                    PromoHelper.getDeviceInfoText(context.getApplicationContext()))));
                            // As in the contact dialog, the chooser is started from the
                            // application context, so it needs the NEW_TASK flag.
                            Intent intent = Intent.createChooser(emailIntent, "Send mail...");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.getApplicationContext().startActivity(intent);
                            // The form closes as soon as the chooser starts.
                            mailDialog.dismiss();
                            try {
                                new Handler() {
                                    public void handleMessage(Message msg) {
                                        switch (msg.what) {
                                            case 0:
                                                if (mailDialog != null && mailDialog.isShowing()) {
                                                    Toast.makeText(context.getApplicationContext(),
                                                            context.getResources().getString(StringRes.sendDone),
                                                            Toast.LENGTH_SHORT).show();
                                                    progressBar
                                                            .setVisibility(View.GONE);
                                                    mailDialog.dismiss();
                                                }
                                                break;
                                            case 1:
                                                if (mailDialog != null && mailDialog.isShowing()) {
                                                    Toast.makeText(context.getApplicationContext(),
                                                            context.getResources().getString(StringRes.sendError),
                                                            Toast.LENGTH_SHORT).show();
                                                    progressBar
                                                            .setVisibility(View.GONE);
                                                    mailDialog.dismiss();
                                                }
                                                break;
                                        }
                                        super.handleMessage(msg);
                                    }
                                };
                            } catch (Exception e) {
                                if (mailDialog != null && mailDialog.isShowing()) {
                                    Toast.makeText(context.getApplicationContext(),
                                            context.getResources().getString(StringRes.sendDone),
                                            Toast.LENGTH_SHORT).show();
                                    progressBar
                                            .setVisibility(View.GONE);
                                    mailDialog.dismiss();
                                }
                            }
                        }
                    }
                }
            }
        });

        // Cancel closes the form without sending anything.
        Button btnCancel = mailDialog.findViewById(IdRes.mailCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mailDialog.dismiss();
            }
        });

        mailDialog.show();
        // The params built at the top are applied now, after show, so the form fills the screen in
        // both directions.
        mailDialog.getWindow().setAttributes(params);
    }

    /**
     * Builds the same three-button dialog as showContactDialog. The message is rendered as HTML in
     * a WebView instead of a TextView. The mail actions start from the activity's application
     * context.
     */
    public static void showHtmlDialog(final Activity activity) {

        // Resolved the same way as in showContactDialog: the contact_email string resource if
        // present, otherwise this default.
        String tempEmail="contact@mail.example";
        try {
            int resId = activity.getApplicationContext().
                    getResources().getIdentifier("contact_email", "string",
                            activity.getApplicationContext().getPackageName());
            tempEmail = activity.getApplicationContext().getString(resId);
        } catch (Exception ignored) {
        }
        final String email = tempEmail;

        WebView wv = new WebView(activity);
        // Zoom and its built-in controls are turned off for the message page.
        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setBuiltInZoomControls(false);
        wv.setWebChromeClient(new WebChromeClient());
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setAllowUniversalAccessFromFileURLs(true);
        wv.getSettings().setAllowFileAccessFromFileURLs(true);
        // htmlMessage takes the same four arguments as contactMessage: address, app name, device
        // info, then address. The page gets an empty base URL and no history URL.
        wv.loadDataWithBaseURL("", activity.getResources().getString(StringRes.htmlMessage,
                email, PromoHelper.getAppName(activity), PromoHelper.getDeviceInfoText(activity), email), "text/html", "UTF-8", null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(wv);
        builder.setPositiveButton(activity.getString(StringRes.closeLabel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        dialogInterface
                                .dismiss();
                    }
                });

        // Builds the same mailto intent as the Send button in showContactDialog.
        builder.setNegativeButton(activity.getString(StringRes.sendLabel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                emailIntent.setData(Uri.parse("mailto:" + Uri.encode(email) + "?subject=" + Uri.encode(PromoHelper.getAppName(activity.getApplicationContext()))
                        + "&body=" + PromoHelper.getDeviceInfoText(activity.getApplicationContext())));
                Intent intent = Intent.createChooser(emailIntent, "Send mail...");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.getApplicationContext().startActivity(intent);
                dialog.dismiss();
            }
        });

        // The neutral button opens the mail form with this activity as its context.
        builder.setNeutralButton(activity.getString(StringRes.contactLabel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showMailDialog(activity, email);
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        // Colors are applied in onShow for the same reason as in showContactDialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, ColorRes.positiveText));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, ColorRes.positiveText));
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(activity, ColorRes.neutralText));
            }
        });
        dialog.show();
    }


}
