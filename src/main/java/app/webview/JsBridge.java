/*
 * Exposes one JavaScript-callable entry point that parses a JSON command from the page, forwards
 * it to one of several handler objects, and returns that handler's string reply to the script. The
 * constructor builds every handler up front from the host context and the WebView owned by
 * AgentWeb, so the bridge needs an Activity context and an existing WebView. asyncJavaPrompt picks
 * a handler by the command name in the message. Unmatched names and any thrown exception come back
 * as a wrapped message string rather than propagating to the page.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.base.BaseConstants;

import app.files.util.BridgeResponse;
import app.files.util.LocationTask;
import app.files.util.RequestBuilder;
import app.files.util.TaskContext;

import com.just.agentweb.AgentWeb;

import kotlin.jvm.internal.Intrinsics;

import web.bridge.WebBridgeHandler;

import app.jsbridge.MediaCommandHandler;
import app.jsbridge.UnknownActionHandler;

import org.json.JSONObject;

import app.playback.ImmersionHelper;

import strings.ResourceStrings;

/**
 * Apenas encaminhamento para handlers (não gerencia UI).
 */
public final class JsBridge {

  /**
   * Each handler is created once in the constructor and never reassigned. Several share a type and
   * differ only in constructor arguments, and asyncJavaPrompt reads these fields to choose the
   * target for each command.
   */
  public final BridgeResponse jsonBridge;
  public final LocationTask pageBridge;
  public final RequestBuilder cookieBridge;
  public final WebBridgeHandler dialogBridge;
  public final RequestBuilder deviceBridge;
  public final WebBridgeHandler fileBridge;
  public final TaskContext networkBridge;
  public final RequestBuilder scriptBridge;
  public final MediaCommandHandler storageBridge;
  public final MediaCommandHandler systemBridge;
  public final RequestBuilder mediaBridge;
  public final LocationTask locationBridge;
  public final UnknownActionHandler permissionBridge;

  /**
   * Context must be an Activity, since it is cast below and a ClassCastException would stop
   * construction. The WebView comes from AgentWeb's WebCreator and is null-checked, and most
   * handlers receive this same context and view.
   */
  public JsBridge(Context context, AgentWeb agentWeb, ImmersionHelper immersionHelper) {
    Intrinsics.checkNotNullParameter(context, ResourceStrings.text(""));
    Intrinsics.checkNotNullParameter(agentWeb, ResourceStrings.text(""));
    Intrinsics.checkNotNullParameter(immersionHelper, ResourceStrings.text(""));
    ResourceStrings.text("");
    Activity activity = (Activity) context;
    WebView view = agentWeb.getWebCreator().getWebView();
    Intrinsics.checkNotNullExpressionValue(view, ResourceStrings.text(""));
    jsonBridge = new BridgeResponse(context, view);
    ResourceStrings.text("");
    pageBridge = new LocationTask(context, view, immersionHelper);
    ResourceStrings.text("");
    // scriptBridge, cookieBridge and mediaBridge are all RequestBuilder instances built from the
    // same context and view; the trailing int (6, 4, 5) is the only argument that differs between
    // them.
    scriptBridge = new RequestBuilder(context, view, 6);
    ResourceStrings.text("");
    cookieBridge = new RequestBuilder(context, view, 4);
    ResourceStrings.text("");
    ResourceStrings.text("");
    ResourceStrings.text("");
    // MediaCommandHandler takes its response and payload as fields assigned after construction, so
    // both assignments must run before the handler is stored. storageBridge and systemBridge each
    // get a separate BridgeResponse and empty JSONObject, and otherwise differ only in the
    // constructor int.
    MediaCommandHandler storageHandler = new MediaCommandHandler(0);
    storageHandler.response = new BridgeResponse(context, view);
    storageHandler.payload = new JSONObject();
    storageBridge = storageHandler;
    ResourceStrings.text("");
    dialogBridge = new WebBridgeHandler(context, view, 3);
    // deviceBridge is the only handler given the AgentWeb wrapper rather than the bare WebView.
    deviceBridge = new RequestBuilder(context, agentWeb);
    ResourceStrings.text("");
    fileBridge = new WebBridgeHandler(context, view, 2);
    ResourceStrings.text("");
    Intrinsics.checkNotNullParameter(context, ResourceStrings.text(""));
    ResourceStrings.text("");
    // TaskContext is filled field by field, like the media handlers, with the context and its own
    // BridgeResponse.
    TaskContext taskContext = new TaskContext();
    taskContext.context = context;
    ResourceStrings.text("");
    Activity hostActivity = (Activity) context;
    taskContext.response = new BridgeResponse(context, view);
    networkBridge = taskContext;
    ResourceStrings.text("");
    ResourceStrings.text("");
    ResourceStrings.text("");
    MediaCommandHandler systemHandler = new MediaCommandHandler(1);
    ResourceStrings.text("");
    systemHandler.response = new BridgeResponse(context, view);
    systemHandler.payload = new JSONObject();
    systemBridge = systemHandler;
    ResourceStrings.text("");
    mediaBridge = new RequestBuilder(context, view, 5);
    ResourceStrings.text("");
    // Unlike pageBridge, locationBridge is built without the ImmersionHelper.
    locationBridge = new LocationTask(context, view);
    ResourceStrings.text("");
    permissionBridge = new UnknownActionHandler(context, view);
  }

  @JavascriptInterface
  public final String asyncJavaPrompt(String value, String message, String defaultValue) {
    Intrinsics.checkNotNullParameter(value, ResourceStrings.text(""));
    Intrinsics.checkNotNullParameter(message, ResourceStrings.text(""));
    Intrinsics.checkNotNullParameter(defaultValue, ResourceStrings.text(""));
    try {
      JSONObject webResView = new JSONObject(message);
      // optString yields an empty string rather than null for a missing key, so a message without
      // a command name matches no case and gets the unknown-command reply.
      String cmdMsgView = webResView.optString(ResourceStrings.text(""));
      webResView.optString(ResourceStrings.text(""));
      int flag = BaseConstants.mode;
      ResourceStrings.text("");
      ResourceStrings.text("");
      ResourceStrings.text("");
      ResourceStrings.text("");
      if (cmdMsgView != null) {
        // The hash picks a candidate branch and equals confirms the exact name. If the hash
        // matches but the text differs, break falls through to the unknown-command reply instead
        // of calling a handler.
        switch (cmdMsgView.hashCode()) {
          case 980939530: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return cookieBridge.handle(value, webResView, defaultValue);
            }
            break;
          }
          case 3213448: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return systemBridge.dispatch(value, webResView, defaultValue);
            }
            break;
          }
          case -1014418093: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return permissionBridge.handle(value, webResView, defaultValue);
            }
            break;
          }
          case 117724: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return pageBridge.handle(value, webResView, defaultValue);
            }
            break;
          }
          case 1223471129: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return deviceBridge.handle(value, webResView, defaultValue);
            }
            break;
          }
          case -1183762788: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return dialogBridge.dispatch(value, webResView, defaultValue);
            }
            break;
          }
          case 3143036: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return networkBridge.handle(value, webResView, defaultValue);
            }
            break;
          }
          case -517618225: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return locationBridge.handle(value, webResView, defaultValue);
            }
            break;
          }
          case 1901043637: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return mediaBridge.handle(value, webResView, defaultValue);
            }
            break;
          }
          case 93166550: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return storageBridge.dispatch(value, webResView, defaultValue);
            }
            break;
          }
          // A second command name that routes to mediaBridge, the same handler as an earlier
          // branch.
          case 102570: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return mediaBridge.handle(value, webResView, defaultValue);
            }
            break;
          }
          case 114381: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return scriptBridge.handle(value, webResView, defaultValue);
            }
            break;
          }
          case 101759: {
            if (cmdMsgView.equals(ResourceStrings.text(""))) {
              return fileBridge.dispatch(value, webResView, defaultValue);
            }
            break;
          }
          default:
            break;
        }
      }

      // Unknown command: reply with a wrapped message naming it
      String unknownText = ResourceStrings.text("") + cmdMsgView + "";
      String result = BridgeResponse.wrap(unknownText).toString();
      Intrinsics.checkNotNull(result);
      return result;
    } catch (Exception error) {
      int flag = BaseConstants.mode;
      ResourceStrings.text("");
      error.getMessage();
      ResourceStrings.text("");
      String errorMessage = error.getMessage();
      String errorText = errorMessage == null ? ResourceStrings.text("") : errorMessage;
      BridgeResponse.wrap(errorText).toString();
      String latestMessage = error.getMessage();
      // When the exception carries no message, fallback text is wrapped instead, so the reply is
      // never built from null.
      String result = BridgeResponse.wrap(latestMessage == null ? ResourceStrings.text("") : latestMessage).toString();
      Intrinsics.checkNotNullExpressionValue(result, ResourceStrings.text(""));
      return result;
    }
  }
}
