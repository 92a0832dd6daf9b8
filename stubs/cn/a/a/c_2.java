// Stand-in for the Rx wrapper around LeanCloud's installation save (library not served).
package cn.a.a;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.SaveCallback;

import rx.Observable;
import rx.Subscriber;

public class c_2 {
    // Saves the installation when subscribed, then emits one null item and completes.
    public static Observable<Void> a(final AVInstallation installation) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                installation.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(AVException e) {
                        if (e != null) {
                            subscriber.onError(e);
                            return;
                        }
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }
}
