package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served), on Android's runtime
 * permission requests: permissions already granted answer at once; the others are asked for by a
 * headless fragment with requestPermissions, and the answer comes through its
 * onRequestPermissionsResult. Call it on the main thread.
 */
public class RxPermissions {
  static final String TAG = "RxPermissions";
  private static final Object TRIGGER = new Object();

  private final Activity activity;

  public RxPermissions(Activity activity) {
    this.activity = activity;
  }

  /** Emits true when every permission is granted, false otherwise, for each upstream item. */
  public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
    return upstream -> upstream.flatMap(trigger -> requestAll(permissions)
        .buffer(permissions.length)
        .map(results -> {
          for (Boolean granted : results) {
            if (!granted) {
              return false;
            }
          }
          return true;
        }));
  }

  public Observable<Boolean> request(String... permissions) {
    return Observable.just(TRIGGER).compose(ensure(permissions));
  }

  /** Obfuscated name of {@link #request(String...)} used by some callers. */
  public Observable<Boolean> b(String... permissions) {
    return request(permissions);
  }

  private Observable<Boolean> requestAll(String[] permissions) {
    List<Observable<Boolean>> answers = new ArrayList<>();
    List<String> toAsk = new ArrayList<>();
    RequestFragment fragment = null;
    for (String permission : permissions) {
      if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
        answers.add(Observable.just(true));
        continue;
      }
      if (fragment == null) {
        fragment = fragment();
      }
      PublishSubject<Boolean> subject = fragment.subjects.get(permission);
      if (subject == null) {
        subject = PublishSubject.create();
        fragment.subjects.put(permission, subject);
        toAsk.add(permission);
      }
      answers.add(subject);
    }
    if (!toAsk.isEmpty()) {
      fragment.requestPermissions(toAsk.toArray(new String[0]), RequestFragment.REQUEST_CODE);
    }
    return Observable.concat(answers);
  }

  private RequestFragment fragment() {
    FragmentManager manager = activity.getFragmentManager();
    RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new RequestFragment();
      manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
      manager.executePendingTransactions();
    }
    return fragment;
  }

  /** The headless fragment that asks for the permissions and receives the answer. */
  public static class RequestFragment extends Fragment {
    static final int REQUEST_CODE = 42;
    final Map<String, PublishSubject<Boolean>> subjects = new HashMap<>();

    public RequestFragment() {
      setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if (requestCode != REQUEST_CODE) {
        return;
      }
      for (int i = 0; i < permissions.length; i++) {
        PublishSubject<Boolean> subject = subjects.remove(permissions[i]);
        if (subject != null) {
          subject.onNext(i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
          subject.onComplete();
        }
      }
    }
  }
}
