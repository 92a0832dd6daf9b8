// Stand-in for LeanCloud's SaveCallback (SDK not served).
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
