/*
 * Property reference with the fixed name preHandler and a fixed getter signature. Only the owner
 * passed to the constructor is stored.
 */
package f.i.b;

import f.i.a.l;

import java.util.Objects;

public class g_2 extends h_2 implements f.j.d_2, l{
	
	public final f.j.c_2 e;
	

	
	public g_2(f.j.c_2 owner, String name, String signature) {

		this.e = owner;
	}

	@Override
	public f.j.c_2 c() {
		return e;
	}
	@Override
	public String d() {
		return "getPreHandler()Ljava/lang/reflect/Method;";
	}
	
	@Override
	public String b() {
		return "preHandler";
	}
	
	@Override
	public f.j.a_2 a() {
		// Throws NullPointerException when i_2.a is null; otherwise the reference returns itself.
		Objects.requireNonNull(i_2.a);
		return this;
	}
}
