// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_task.AuthenticationParam) with its AuthenticationParamBuilder.
package com.tencent.soter.wrapper.wrap_task;

import android.content.Context;

import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller;
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback;
import com.tencent.soter.wrapper.wrap_net.IWrapGetChallengeStr;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadSignature;

public class AuthenticationParam {
	public int scene;
	public SoterBiometricCanceller canceller;
	public SoterBiometricStateCallback stateCallback;

	public static class AuthenticationParamBuilder {
		final AuthenticationParam param = new AuthenticationParam();

		public AuthenticationParamBuilder setScene(int scene) {
			param.scene = scene;
			return this;
		}

		/**
		 * This setter and the two network setters below drop their argument, which the real
		 * builder stores for the authentication.
		 */
		public AuthenticationParamBuilder setContext(Context context) {
			return this;
		}

		public AuthenticationParamBuilder setSoterBiometricCanceller(SoterBiometricCanceller canceller) {
			param.canceller = canceller;
			return this;
		}

		public AuthenticationParamBuilder setIWrapGetChallengeStr(IWrapGetChallengeStr net) {
			return this;
		}

		public AuthenticationParamBuilder setIWrapUploadSignature(IWrapUploadSignature net) {
			return this;
		}

		public AuthenticationParamBuilder setSoterBiometricStateCallback(SoterBiometricStateCallback stateCallback) {
			param.stateCallback = stateCallback;
			return this;
		}

		public AuthenticationParam build() {
			return param;
		}
	}
}
