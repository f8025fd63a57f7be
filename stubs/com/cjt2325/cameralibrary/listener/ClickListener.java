// Stand-in for the CJT camera library's ClickListener (com.cjt2325.cameralibrary.listener): onClick() is the close (left) button's click.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
	void onClick();
}
