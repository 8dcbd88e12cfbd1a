/*
 * Stands in for kankan.wheel.widget.adapters.ArrayWheelAdapter of the android-wheel widget
 * (kankan), which no package registry serves: the members this app calls, written here.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

import java.util.List;

/**
 * Shows each item of a list as its text. The list is held, not copied.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
	private final List<T> items;

	public ArrayWheelAdapter(Context context, List<T> items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public CharSequence getItemText(int index) {
		return String.valueOf(items.get(index));
	}
}
