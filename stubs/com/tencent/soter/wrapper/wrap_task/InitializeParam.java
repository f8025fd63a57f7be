// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_task.InitializeParam): init parameters (support-query wrapper, scenes).
package com.tencent.soter.wrapper.wrap_task;

import com.tencent.soter.wrapper.wrap_net.IWrapGetSupportNet;

public class InitializeParam {
	public IWrapGetSupportNet supportNet;
	public int[] scenes;

	public static class InitializeParamBuilder {
		final InitializeParam param = new InitializeParam();

		public InitializeParamBuilder setGetSupportNetWrapper(IWrapGetSupportNet net) {
			param.supportNet = net;
			return this;
		}

		public InitializeParamBuilder setScenes(int[] scenes) {
			param.scenes = scenes;
			return this;
		}

		public InitializeParam build() {
			return param;
		}
	}
}
