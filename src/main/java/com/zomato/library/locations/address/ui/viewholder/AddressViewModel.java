package com.zomato.library.locations.address.ui.viewholder;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

/** A saved address row's state: the address data shown, with the action a tap on the row runs (may be absent). */
public class AddressViewModel {

    /** The row's address data; {@code clickAction} is what a tap on it runs. */
    public static class AddressData {
        public ActionItemData clickAction;

        public AddressData(ActionItemData clickAction) {
            this.clickAction = clickAction;
        }
    }

    private AddressData addressData;

    public AddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }
}
