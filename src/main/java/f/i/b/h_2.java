/*
 * Gives property references equality based on owner c(), name b() and signature d(), with a
 * readable toString.
 */
package f.i.b;

public abstract class h_2 extends a_2 implements f.j.d_2 {

	@Override public boolean equals(Object other) {
		
		if (other == this) {
			return true;
		}
		
		if (other instanceof h_2) {
			h_2 that = (h_2)other;
			// The d fields are compared null-safely. hashCode leaves d out, and this stays
			// consistent because equal objects still share owner, name and signature.
			return this.c().equals(that.c()) &&
					(this.b().equals(that.b()) &&
							(this.d().equals(that.d()) &&
									e_2.a(this.d, that.d)));
		}

		if (other instanceof f.j.d_2) {
			// For any other f.j.d_2, the comparison is delegated to the result of a(), which is
			// computed once into c_4.
			if (this.c_4 == null) 
				this.c_4 = this.a();
			return other.equals(this.c_4);
		}

		return false;
	}

	@Override public int hashCode() {
		int result = this.c().hashCode();
		result = 31 * result + this.b().hashCode();
		result = 31 * result + (this.d().hashCode());
		return result;
	}

	@Override public String toString() {
		if (this.c_4 == null)
			this.c_4 = this.a();

		// When a() returns this object itself, the fixed description is printed instead.
		return c_4 != this ?
				c_4.toString()
				: "property " + this.b() + " (Kotlin reflection is not available)";
	}
}
