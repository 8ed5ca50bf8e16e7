package com.norviren.android.task;

import android.content.Context;
import android.os.Bundle;

import com.androidnetworking.error.ANError;
import com.norviren.android.AesCipher;
import com.norviren.android.Norviren;
import com.norviren.android.NorvirenInstance;
import com.norviren.android.NorvirenLogger;
import com.norviren.android.utils.AppUtils;
import com.norviren.android.utils.DataUtils;

import java.net.URLDecoder;
import java.util.Locale;

import org.json.JSONObject;

import okhttp3.Response;
import com.androidnetworking.NetworkClient;
import com.androidnetworking.RequestPriority;
import com.androidnetworking.ResponseListener;

final class InstallReferrerTask extends BaseTask implements ResponseListener, ITask {
  private static final String[] installStrings;

  static {
    // Decodes the string table used by this task.
    String[] strings = new String[10];
    String encoded = "";
    int strLen = ""
        .length();
    char block = '\u0007';
    int stringIndex = 0;
    int end = -1;
    if (encoded.isEmpty()) installStrings = strings; else
    outer:
    while (true) {
      int start = end + 1;
      String substring = encoded.substring(start, start + block);
      int pass = -1;
      while (true) {
        char[] chars = substring.toCharArray();
        int count = chars.length;
        int position;
        int decoding;
        if (count <= 1) {
          position = 0;
          decoding = 1;
        } else {
          position = 0;
          decoding = 0;
        }
        while (true) {
          if (decoding != 0) {
            int keyIndex = position;
            while (true) {
              char ch = chars[position];
              int key;
              switch (keyIndex % 7) {
                case 0:
                  key = 56;
                  break;
                case 1:
                  key = 34;
                  break;
                case 2:
                  key = 21;
                  break;
                case 3:
                  key = 102;
                  break;
                case 4:
                  key = 110;
                  break;
                case 5:
                  key = 12;
                  break;
                default:
                  key = 67;
                  break;
              }

              chars[position] = (char) (ch ^ key);
              keyIndex++;
              if (count != 0) {
                break;
              }
              position = count;
            }
            position = keyIndex;
            decoding = 0;
            continue;
          }
          if (count <= position) {
            String decoded = new String(chars).intern();
            int next;
            if (pass != 0) {
              int nextIndex = stringIndex + 1;
              strings[stringIndex] = decoded;
              end = start + block;
              if (end < strLen) {
                block = encoded.charAt(end);
                stringIndex = nextIndex;
                continue outer;
              }
              strLen = "".length();
              encoded = "";
              stringIndex = nextIndex;
              next = -1;
              block = '\u0010';
            } else {
              int nextIndex = stringIndex + 1;
              strings[stringIndex] = decoded;
              next = start + block;
              if (next >= strLen) {
                installStrings = strings;
                break outer;
              }
              block = encoded.charAt(next);
              stringIndex = nextIndex;
            }
            start = next + 1;
            substring = encoded.substring(start, start + block);
            pass = 0;
            break;
          }

          decoding = 1;
        }
      }
    }
  }

  public InstallReferrerTask(Context context) {
    super(context);
  }

  @Override
  public String devKey() {
    return devKey;
  }

  @Override
  public String api() {
    return Norviren.hostUrl;
  }

  @Override
  public void doTask(Bundle bundle) {
    notifyStart();

    JSONObject bodyJs;
    String referrer = properties.getInstallReferrer();
    try {
      referrer = URLDecoder.decode(referrer, installStrings[2]);

      JSONObject referralJs = new JSONObject(DataUtils.toMap(referrer));
      JSONObject deviceJs = NorvirenInstance.getInstance(context).buildDeviceInfo();
      deviceJs.put(installStrings[7], context.getPackageName());
      deviceJs.put(installStrings[3], AppUtils.getVersionCode(context));
      deviceJs.put(installStrings[1], AppUtils.getVersionName(context));
      deviceJs.put(installStrings[4], AppUtils.getInstallSource(context));
      deviceJs.put(installStrings[6], Locale.getDefault().toString());

      bodyJs = DataUtils.merge(deviceJs, referralJs);
      byte[] bytes = DataUtils.json2ByteArr(bodyJs);
      bytes = AesCipher.encrypt(bytes, devKey());
      NetworkClient.post(api())
          .addHeader(installStrings[8], devKey())
          .addParameter(installStrings[0], installStrings[9])
          .setPriority(RequestPriority.HIGH)
          .setBody(bytes)
          .build()
          .getAsResponse(this);

    } catch (Exception ex) {
      NorvirenLogger.error(ex.getMessage(), ex);
      notifyFinished();
    }
  }

  @Override
  public void onResponse(Response response) {
    if (BaseTask.flowFlag == 0) {
      if (!response.isSuccessful()) {
        response.close();
        notifyFinished();
        return;
      }
    }

    try {
      JSONObject resJs = new JSONObject(response.body().string());
      boolean isTT = resJs.getBoolean(installStrings[5]);
      if (isTT) {
        properties.setRRLastTT(System.currentTimeMillis());
      }
    } catch (Exception ex) {
      NorvirenLogger.error(ex.getMessage(), ex);
    }

    notifyFinished();
  }

  @Override
  public void onError(ANError anError) {
    NorvirenLogger.printANError(anError);
    notifyFinished();
  }
}
