/*
 * A message record keyed by its id, text, creation time, jump target, status, view type and image.
 */
package zmjh.hm.model;

import lib.ys.model.EnumsModel;

public class Msg extends EnumsModel<Msg.MsgKey> {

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
