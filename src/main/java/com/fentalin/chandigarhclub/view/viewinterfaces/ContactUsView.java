/*
 * View contract receiving contact-us response data, plus an argument-less error callback.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.ContactUsResponse;

public interface ContactUsView extends BaseView {
    void setContactData(ContactUsResponse contactusResponse);

    void onError();
}
