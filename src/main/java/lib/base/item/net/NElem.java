package lib.base.item.net;

import lib.ys.model.EnumsModel;

/**
 * One element of a network form: its key, data and value, its options and its sub-elements (option
 * and list each hold a list of NElem).
 */
public class NElem extends EnumsModel<NElem.ElemKey> {

    public enum ElemKey {
        key, data, value, option, list;

        /**
         * option and list hold lists of elements; the others hold one value each.
         */
        public boolean isMultiValued() {
            return this == option || this == list;
        }
    }
}
