/*
 * Reports a text change together with the list position it came from.
 */
package com.torvetor.yunxuebao.base.listener;

public interface ListTextWatcher {
    void onTextChanged(CharSequence s, int position);
}
