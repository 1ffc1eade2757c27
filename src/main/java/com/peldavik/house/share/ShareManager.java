/*
 * Static helpers that send a share to WeChat, QQ, the system chooser, SMS or the in-app
 * conversation picker. share routes a ShareInfo by Type after first firing a share-status update
 * whose result is only logged. shareMiniProgram does the same for WeChat mini programs, and
 * shareFromUrl builds either kind of request from a URL's query parameters. WeChat thumbnails
 * given as URLs are loaded through Glide at 120x120, so those sends happen later in the load
 * callback, after the method returns. No state is kept between calls; each WeChat send creates its
 * own API instance.
 */
package com.peldavik.house.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversationlist.ChoiceConversationActivity;
import com.peldavik.chatuikit.message.CommunityMessageContent;
import com.peldavik.chatuikit.message.MessageContent;
import com.peldavik.chatuikit.message.NewHouseMessageContent;
import com.peldavik.chatuikit.message.SecondHouseMessageContent;
import com.peldavik.house.BuildConfig;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.utils.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import utils.UrlParams;

public class ShareManager {

    private static final String TAG = "ShareManager";

    /**
     * Encodes as PNG, which is lossless, so the quality value has no effect; when recycle is true
     * the bitmap is recycled after encoding and the caller must not use it again.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle) {
            bitmap.recycle();
        }

        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Type followed by the current time in milliseconds, for example webpage then the millisecond
     * digits; a null type gives just the digits, and two calls in the same millisecond get the
     * same id.
     */
    private static String buildTransactionId(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Fire-and-forget: the share goes ahead whatever the result, and both outcomes only log.
     */
    private static void updateShareStatus() {
        ApiClient2.getInstance()
                .changeShareStatus()
                .subscribe(ShareManager::onShareStatusSuccess, ShareManager::onShareStatusError);
    }

    /**
     * Returns JPEG bytes no larger than maxSize kilobytes as measured by integer division, so with
     * maxSize 128 anything up to 132,095 bytes passes. It first tries quality 100, then 90, 80 and
     * so on while the size is still too big.
     */
    private static byte[] compressBitmap(Bitmap thumb, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 90;
        while (baos.toByteArray().length / 1024 > maxSize) {
            baos.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable here.
        return baos.toByteArray();
    }

    private static void onShareStatusSuccess(JSONObject jsonObject) throws Exception {
        Log.d(TAG, "changeShareStatus: Success");
    }

    private static void onShareStatusError(Throwable error) throws Exception {
        Log.e(TAG, "changeShareStatus: Error");
    }

    /**
     * The status update fires on every call, including a Type with no branch below, such as a null
     * type, which shares nothing.
     */
    public static void share(final ShareInfo shareInfo, final Type type, final Context context) {
        updateShareStatus();
        if (type == Type.WECHAT_FRIEND || type == Type.WECHAT_MOMENTS) {
            shareToWechat(shareInfo, type, context);
        } else if (type == Type.MORE) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Title, text and URL are joined with no separator into one plain-text extra.
            intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getTitle() + shareInfo.getText() + shareInfo.getUrl());
            intent.setType("text/plain");
            context.startActivity(Intent.createChooser(intent, "分享到"));
        } else if (type == Type.QQ) {
            shareToQq(shareInfo, context);
        } else if (type == Type.MESSAGE) {
            shareBySms(shareInfo, context);
        } else if (type == Type.AGENT) {
            shareToAgent(shareInfo, context);
        }
    }

    /**
     * Reads path, img, channel, title, type, content, target and user_name from the query string.
     * Only channel wechat with type h5 and target user or timeline, channel wechat with type mini,
     * or channel qq leads to a share; other combinations return without one.
     */
    public static void shareFromUrl(Context context, String url) {
        HashMap<String, String> params = UrlParams.parseQueryParams(url);
        Log.d(TAG, "filterUrl: " + params);
        String path = params.get("path");
        String img = params.get("img");
        String channel = params.get("channel");
        String title = params.get("title");
        String type = params.get("type");
        String content = params.get("content");
        String target = params.get("target");
        String user_name = params.get("user_name");
        // A missing or empty user_name falls back to the fixed mini program id.
        if (StringUtils.isEmpty(user_name)) {
            user_name = "YOUR_MINI_PROGRAM_ID";
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setImgPath(img);
        shareInfo.setTitle(title);
        shareInfo.setText(content);
        // path serves as the web page URL for h5 and QQ shares and as the mini program page path
        // for mini shares.
        shareInfo.setUrl(path);

        if (channel.equals("wechat")) {
            Type shareType;

            if (type.equals("h5")) {
                if (target.equals("user")) {
                    shareType = Type.WECHAT_FRIEND;
                } else if (target.equals("timeline")) {
                    shareType = Type.WECHAT_MOMENTS;
                } else {
                    // Any other target returns before share, so not even the status update is
                    // sent.
                    return;
                }
                share(shareInfo, shareType, context);
            } else if (type.equals("mini")) {
                final MiniProgramInfo miniProgramInfo = new MiniProgramInfo();
                miniProgramInfo.setTitle(title);
                miniProgramInfo.setUserName(user_name);
                // The mini program is sent after the 120x120 thumbnail has loaded, or with the
                // launcher icon if it fails to load.
                Glide
                        .with(context)
                        .asBitmap()
                        .load(img)
                        .override(120, 120)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Path and description are set only once the image is ready, and
                                // the bitmap is passed in, so shareMiniProgram compresses it to at
                                // most 128 KB and sends at once.
                                if (resource != null) {
                                    miniProgramInfo.setThumbBitmap(resource);
                                    miniProgramInfo.setPath(path);
                                    miniProgramInfo.setDescription(content);
                                    shareMiniProgram(context, miniProgramInfo);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // On failure the launcher icon is decoded and fed through the same
                                // success path.
                                onResourceReady(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher), null);
                            }
                        });
            }
        } else if (channel.equals("qq")) {
            share(shareInfo, Type.QQ, context);
        }
    }

    /**
     * Thumbnail choice: a set bitmap is compressed to 128 KB and sent at once. Otherwise a
     * non-blank URL is loaded through Glide and sent later, at most 256 KB when it loads or the
     * launcher icon at 128 KB when it fails. With neither, only the status update happens and no
     * message is sent.
     */
    public static void shareMiniProgram(final Context context, MiniProgramInfo miniProgramInfo) {
        updateShareStatus();
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "https://www.homes.example"; // 兼容低版本的网页链接
        miniProgramObject.userName = miniProgramInfo.getUserName();     // 小程序原始id
        miniProgramObject.path = miniProgramInfo.getPath();            //小程序页面路径
        miniProgramObject.miniprogramType = BuildConfig.DEBUG ? 2 : 0;// 正式版:0，测试版:1，体验版:2

        final WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = miniProgramInfo.getTitle();                    // 小程序消息title
        msg.description = miniProgramInfo.getDescription();               // 小程序消息desc
        Bitmap thumbBitmap = miniProgramInfo.getThumbBitmap();
        if (thumbBitmap != null) {
            msg.thumbData = compressBitmap(thumbBitmap, 128);
            sendWechatMessage(context, msg);
        } else if (StringUtils.isNotBlank(miniProgramInfo.getThumbUrl())) {

            Glide
                    .with(context)
                    .asBitmap()
                    .load(miniProgramInfo.getThumbUrl())
                    .override(120, 120)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                msg.thumbData = compressBitmap(resource, 256);
                            } else {
                                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
                                msg.thumbData = compressBitmap(bmp, 128);
                            }
                            sendWechatMessage(context, msg);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
                            msg.thumbData = compressBitmap(bmp, 128);
                            sendWechatMessage(context, msg);
                        }
                    });
        }
    }

    /**
     * Wraps the content id in a message card by msgContentType: 1 keeps it as a string, 2 and 3
     * parse it as an int and throw NumberFormatException if it is not numeric, and any other value
     * throws IllegalStateException. The card then goes to the conversation picker with request
     * code 102.
     */
    private static void shareToAgent(ShareInfo shareInfo, Context context) {
        MessageContent messageContent;
        switch (shareInfo.getMsgContentType()) {
            case 1:
                messageContent = new SecondHouseMessageContent("", "", "", "", shareInfo.getMsgContentId(), "");
                break;
            case 2:
                messageContent = new NewHouseMessageContent(Integer.parseInt(shareInfo.getMsgContentId()), "", "", "", "");
                break;
            case 3:
                messageContent = new CommunityMessageContent("", Integer.parseInt(shareInfo.getMsgContentId()), "", "");
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + shareInfo.getMsgContentType());

        }
        ChoiceConversationActivity.start(context, messageContent, 102);
    }

    /**
     * The smsto: URI has no recipient, so the messaging app asks the user for one; the body joins
     * title, text and URL with no separator.
     */
    private static void shareBySms(ShareInfo shareInfo, Context context) {
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", shareInfo.getTitle() + shareInfo.getText() + shareInfo.getUrl());
        context.startActivity(intent);
    }

    /**
     * Context must be an Activity because of the cast below, or shareToQQ throws
     * ClassCastException. The QQ title falls back to the general title when empty, and a missing
     * image path adds no image key. Callbacks only log.
     */
    private static void shareToQq(ShareInfo shareInfo, Context context) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        Bundle params = new Bundle();
        params.putString("targetUrl", shareInfo.getUrl());
        String qqTitle = shareInfo.getQqTitle();
        params.putString("title", StringUtils.isEmpty(qqTitle) ? shareInfo.getTitle() : qqTitle);
        String imagePath = shareInfo.getImgPath();
        if (imagePath != null) {
            String key;
            if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                key = "imageUrl";
            } else {
                key = "imageLocalUrl";
                imagePath = imagePath.replace("file://", "");
            }
            params.putString(key, imagePath);
        }
        params.putString("summary", shareInfo.getText());
        params.putString("appName", context.getResources().getString(R.string.app_name));
        mTencent.shareToQQ((Activity) context, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Log.d(TAG, "onComplete: " + "");
            }

            @Override
            public void onError(UiError uiError) {
                Log.d(TAG, "onError: " + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Sends a web page to WeChat, scene 0 for WECHAT_FRIEND and 1 for any other type. A non-empty
     * image path is either loaded through Glide when it holds a URL scheme or decoded
     * synchronously otherwise. Only an empty path falls back to the raw bytes from getImgByte, and
     * with none of these the page is sent with no thumbnail.
     */
    private static void shareToWechat(final ShareInfo shareInfo, final Type shareTo, final Context context) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI((context.getApplicationContext()), "YOUR_WECHAT_APP_ID", true);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getUrl();
        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareInfo.getTitle();
        message.description = shareInfo.getText();

        final String imgPath = shareInfo.getImgPath();

        if (StringUtils.isNotEmpty(imgPath)) {
            // Uses contains rather than startsWith, so a path with one of these schemes anywhere
            // in it takes the Glide route.
            if (imgPath.contains("http://") || imgPath.contains("https://") || imgPath.contains("file://")) {
                Glide
                        .with(context)
                        .asBitmap()
                        .load(imgPath)
                        .override(120, 120)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    message.setThumbImage(resource);
                                }
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransactionId("webpage");
                                req.message = message;
                                req.scene = 1;
                                req.scene = shareTo == Type.WECHAT_FRIEND ? 0 : 1;
                                iwxapi.sendReq(req);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed load still sends the page, only without a thumbnail.
                                super.onLoadFailed(errorDrawable);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransactionId("webpage");
                                req.message = message;
                                req.scene = shareTo == Type.WECHAT_FRIEND ? 0 : 1;
                                iwxapi.sendReq(req);
                            }
                        });
                // Returning here keeps the synchronous send below from firing before the image has
                // loaded, which would send the page twice.
                return;
            } else {
                Bitmap bitmap = ImageUtil.getBitmapFromPath(imgPath);
                message.setThumbImage(bitmap);
            }
        } else if (shareInfo.getImgByte() != null) {
            message.thumbData = shareInfo.getImgByte();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = message;
        req.scene = 1;
        req.scene = shareTo == Type.WECHAT_FRIEND ? 0 : 1;
        iwxapi.sendReq(req);
    }

    /**
     * Scene 0 sends to a WeChat chat, so mini programs never reach moments through this path.
     */
    private static void sendWechatMessage(Context context, WXMediaMessage msg) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = 0;

        wxapi.sendReq(req);
    }

    /**
     * Targets that share() can route to; MESSAGE opens the SMS composer and AGENT the in-app
     * conversation picker.
     */
    public enum Type {
        WECHAT_FRIEND,
        WECHAT_MOMENTS,
        QQ,
        MORE,
        MESSAGE,
        AGENT,
    }
}
