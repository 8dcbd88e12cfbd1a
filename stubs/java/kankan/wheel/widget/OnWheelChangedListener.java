/*
 * Stands in for kankan.wheel.widget.OnWheelChangedListener of the android-wheel widget
 * (kankan), which no package registry serves: the members this app calls, written here.
 */
package kankan.wheel.widget;

/**
 * Told each time a wheel's current item changes.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
