package app.browser;

import android.os.IInterface;

/** Stand-in for the ads SDK's binder interface of an ad loader builder; nothing here calls its members. */
public interface AdLoaderBuilder extends IInterface {
}
