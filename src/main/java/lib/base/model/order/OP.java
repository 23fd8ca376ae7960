/*
 * Order entry model that ResponseParser.parseOrderResponse fills from data.list.
 */
package lib.base.model.order;

import lib.ys.model.EnumsModel;

public class OP extends EnumsModel<OP.OrderItemField> {

	public enum OrderItemField {
		title, create_time, status, position ;
	}

}
