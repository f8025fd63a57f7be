// Stand-in for Tencent Soter (com.tencent.soter.b.g.b, obfuscated AuthenticationParam) with its builder a.
package com.tencent.soter.b.g;

import android.content.Context;

import com.tencent.soter.b.d.e;
import com.tencent.soter.b.f.f;
import com.tencent.soter.wrapper.wrap_net.IWrapGetChallengeStr;

public class b {
	public int scene;
	public com.tencent.soter.b.d.a canceller;
	public e stateCallback;

	public static class a {
		final b param = new b();

		/** setScene */
		public a a(int scene) {
			param.scene = scene;
			return this;
		}

		/** setContext */
		public a a(Context context) {
			return this;
		}

		/** setSoterBiometricCanceller */
		public a a(com.tencent.soter.b.d.a canceller) {
			param.canceller = canceller;
			return this;
		}

		/** setIWrapGetChallengeStr */
		public a a(IWrapGetChallengeStr net) {
			return this;
		}

		/** setIWrapUploadSignature */
		public a a(f net) {
			return this;
		}

		/** setSoterBiometricStateCallback */
		public a a(e stateCallback) {
			param.stateCallback = stateCallback;
			return this;
		}

		/** build */
		public b a() {
			return param;
		}
	}
}
