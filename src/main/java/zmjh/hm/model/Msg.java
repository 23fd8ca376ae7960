package zmjh.hm.model;

import lib.ys.model.EnumModel;

public class Msg extends EnumModel<Msg.MsgKey> {

    /**
     * Field keys of one message.
     */
    public enum MsgKey{
        id,
        message,
        create_time,
        jump_type,
        jump_address,
        status,
        view_type,
        img_url
    }
}
