// Stand-in for AndroidEventBus (org.simple.eventbus): thread a subscriber runs on (MAIN is the default).
package org.simple.eventbus;

public enum ThreadMode {
	MAIN, POST, ASYNC
}
