/*
 * Order model keyed by OrderField that also holds sub-orders; ResponseParser.parseOrders attaches
 * each non-main order to the main order before it.
 */
package lib.base.model.order;

import java.util.ArrayList;
import java.util.List;

import lib.ys.model.EnumsModel;

public class Order extends EnumsModel<Order.OrderField> {
	public enum OrderField {
		view_type, title, value, show_type, status, order_id;
	}

	private List<Order> subOrders = new ArrayList<>();

	public List<Order> getSubOrders() {
		return subOrders;
	}

	public void addSubOrder(Order subOrder) {
		subOrders.add(subOrder);
	}
}
