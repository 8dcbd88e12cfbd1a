/*
 * Stands in for kankan.wheel.widget.adapters.WheelViewAdapter of the android-wheel widget
 * (kankan), which no package registry serves: reduced to what this app's WheelView needs.
 */
package kankan.wheel.widget.adapters;

/**
 * The items a WheelView shows.
 */
public interface WheelViewAdapter {
	int getItemsCount();

	CharSequence getItemText(int index);
}
