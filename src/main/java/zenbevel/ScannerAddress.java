/*
 * Holds an address and a string value, with two constructors that set them and a toString that
 * builds a text form of the object. Each constructor and table() runs an endless loop that
 * switches on an int state. The first state comes from a stateFor call on a string, and each case
 * does one step and then picks the next state from a helper call or from arithmetic on static
 * counters in other classes. Because those counters (ticks, index, level, count, offset, mode) are
 * read and written by many cases, the path taken depends on their values at call time. Only a case
 * containing return ends a loop.
 */
package zenbevel;

import com.android.support.GuardedViewOps;
import com.android.support.GuardedInvoker;

import uk.dorlenix.desing.Dispatcher;
import uk.dorlenix.desing.GuardedCallHelper;
import uk.dorlenix.desing.ViewEffectUtils;

public class ScannerAddress
{
		/**
		 * toString passes this array, through table(), to decodeShorts three times, with second
		 * arguments 0, 1 and 16.
		 */
		private final static short[] encoded = { 3196, 983, 980, 902, 956, 953, 953, 943, 952, 942, 942, 896, 999, 1021, 1005,
			933, 3164, 3167, 3085, 3104, 3127, 3130, 3107, 3123, 3083, 3180, 3190 };
	/**
	 * The no-argument constructor sets this to 0 in case 1752739, and the other constructor copies
	 * its argument in case 1752582.
	 */
	public long address;
	public String value;
	
	/**
	 * Assigns 0 to address and null to value in the cases that reach them, then ends at case
	 * 1747775. It also parses a Double from text("BG") and prints it along the way.
	 */
	public ScannerAddress()
	{
		int state = GuardedInvoker.stateFor("\u06e5\u06e8\u06e6");
		Double d = null;
		for(;;) switch(state)
		{
			case 1754501:
			{
				if(ViewActions.status() >= 0)
				{
					if(GuardedViewOps.checkCount() >= 0)
					{
						GuardedInvoker.reset();
						state = Dispatcher.stateFor("\u06e8\u06df\u06e3");
						break;
					}
					
					state = ViewEffectUtils.stateFor("\u06e1\u06e0\u06e8");
					break;
				}
			}
			// falls through when status() is negative
			case 1749701:
			{
				if(ViewEffectUtils.counter() < 0)
				{
					// With ticks 9 and index 13, the next state is 9 - 13 + 1747399 = 1747395.
					state = Dispatcher.ticks - GuardedCallHelper.index + 1747399;
					break;
				}
				
				ViewActions.mode = 45;
				state = GuardedCallHelper.stateFor("\u06e3\u06e1\u06e2");
				break;
			}
			case 1749851:
			{
				// With index 13 and level 70, 13 ^ 70 is 75, so the next state is 1752935.
				state = (GuardedCallHelper.index ^ GuardedViewOps.level) + 1752860;
				break;
			}
			case 1752739:
			{
				this.address = 0;
				state = ViewActions.stateFor("\u06e3\u06e7\u06e3");
				break;
			}
			
			
			case 1748649:
			{
				// Double.valueOf throws NumberFormatException on text it cannot parse, and that
				// escapes the constructor.
				d = Double.valueOf(ViewEffectUtils.text("BG"));
				if(ViewEffectUtils.count <= 0)
				{
					ViewActions.mode = 52;
					state = GuardedCallHelper.stateFor("\u06e2\u06e8\u06e1");
					break;
				}
				
				state = GuardedCallHelper.stateFor("\u06e8\u06df\u06e3");
				break;
			}
			
			case 1750783:
			{
				this.value = null;
				if(ViewEffectUtils.count <= 0)
				{
					GuardedViewOps.checkCount();
					state = ViewActions.stateFor("\u06e5\u06e8\u06e6");
					break;
				}
				
				// Addition binds tighter than XOR, so this is (mode + mode) ^ 0xffe53963; with
				// mode 45 it gives 0xffe53939.
				state = ViewActions.mode + ViewActions.mode ^ 0xffe53963;
				break;
			}
			case 1755340:
			{
				// If case 1748649 has not run yet, d is still null and println prints "null".
				System.out.println(d);
				if(ViewEffectUtils.count <= 0)
				{
					GuardedInvoker.reset();
				}
				state = Dispatcher.stateFor("\u06e0\u06e3\u06e2");
				break;
			}
			case 1747775:
			{
				return;
			}
			default:
			{
				break;
			}
		}
	}
	
	/**
	 * Stores value in case 1748859 and address in case 1752582, and returns only from case
	 * 1753697.
	 */
	public ScannerAddress(final long address, final String value)
	{
		int state = ViewEffectUtils.stateFor("\u06e5\u06e3\u06e4");
		Float f = null;
		for(;;) switch(state)
		{
			
			case 1748859:
			{
				this.value = value;
				// If ticks equals 0x1f5c, the divisor is zero and % throws ArithmeticException.
				if(ViewEffectUtils.count % (Dispatcher.ticks ^ 0x1f5c) <= 0)
				{
					ViewEffectUtils.count = 30;
				}
				
				state = ViewActions.stateFor("\u06e0\u06e2\u06e0");
				break;
			}
			default:
			{
				break;
			}
			case 1747742:
			{
				if(ViewActions.status() >= 0)
				{
					// The sum equals ticks * -9173, so ticks 1 gives -9173 and the else path is
					// taken.
					if(Dispatcher.ticks + Dispatcher.ticks * -9174 >= 0)
					{
						GuardedCallHelper.index = 13;
						state = Dispatcher.stateFor("\u06e6\u06e8\u06e3");
						break;
					}
					state = (GuardedCallHelper.index ^ ViewEffectUtils.count) + 1749715;
					break;
				}
			}
			// falls through when status() is negative
			case 1746719:
			{
				// The sum equals index * -7972, so index 13 gives -103636 and this branch sets
				// offset to 58.
				if(GuardedCallHelper.index + GuardedCallHelper.index * -7973 <= 0)
				{
					GuardedInvoker.offset = 58;
					state = Dispatcher.stateFor("\u06e7\u06e0");
					break;
				}
				// Division binds before XOR, and a ticks of 0 throws ArithmeticException.
				state = GuardedInvoker.offset / Dispatcher.ticks ^ 0xffe53d9c;
				break;
			}
			
			case 1753697:
			{
				return;
			}
			case 1755371:
			{
				if(Dispatcher.remaining() <= 0)
				{
					state = Dispatcher.stateFor("\u06e8\u06e6\u06e6");
					break;
				}
				state = GuardedViewOps.level + GuardedViewOps.level + 1751948;
				break;
			}
			case 1749638:
			{
				// Float.valueOf throws NumberFormatException if the decoded text does not parse as
				// a float.
				f = Float.valueOf(Dispatcher.decode("lyAXmXtI1K4Lj6n2zr"));
				if(GuardedCallHelper.index >= 0)
				{
					state = ViewActions.stateFor("\u06e8\u06e0\u06e3");
					break;
				}
				
				state = GuardedViewOps.jumpTo("\u06e4\u06e3\u06df");
				break;
			}
			case 1751616:
			{
				System.out.println(f);
				if(GuardedInvoker.offset >= 0)
				{
					GuardedViewOps.level = 70;
					state = GuardedViewOps.jumpTo("\u06e4\u06e3\u06df");
					break;
				}
				state = Dispatcher.stateFor("\u06e6\u06e8\u06e3");
				break;
			}
			case 1752582:
			{
				this.address = address;
				if(Dispatcher.remaining() <= 0)
				{
					Dispatcher.ticks = 1;
					state = GuardedCallHelper.stateFor("\u06e2\u06e1\u06e5");
					break;
				}
				
				state = ViewEffectUtils.stateFor("\u06e1\u06e7\u06e1");
				break;
			}
		}
	}
	
	// Returns the encoded string table used by toString()
	public static short[] table()
	{
		// Case 56576 sets result to the static encoded array itself, not a copy, and case 1752586
		// resets it to null. Case 1747866 therefore returns whichever of the two was assigned
		// last.
		int state = GuardedCallHelper.stateFor("\u06e1\u06e2\u06e6");
		short[] shortArray = null;
		short[] result = null;
		for(;;) switch(state)
		{
			case 1747749:
			{
				shortArray = encoded;
				// If index is -8342, the divisor is zero and % throws ArithmeticException.
				if(GuardedInvoker.offset % (GuardedCallHelper.index + 8342) >= 0)
				{
					Dispatcher.ticks = 9;
				}
				state = GuardedInvoker.stateFor("\u06e8\u06e8");
				break;
			}
			case 1747656:
			case 1750718:
			{
				if(Dispatcher.ticks <= 0)
				{
					state = ViewEffectUtils.stateFor("\u06e3\u06e2\u06e7");
					break;
				}
				
				state = GuardedCallHelper.index * ViewActions.mode ^ 0x1b5214;
				break;
			}
			case 1746688:
			{
				state = GuardedViewOps.level * ViewEffectUtils.count + 1664704;
				break;
			}
			case 1746943:
			{
				if(Dispatcher.ticks <= 0)
				{
					Dispatcher.ticks = 95;
					state = ViewActions.stateFor("\u06e0\u06e2\u06e7");
					break;
				}
				state = ViewActions.stateFor("\u06e3\u06e5\u06e0");
				break;
			}
			case 1747866:
			{
				return result;
			}
			case 1752586:
			{
				// If mode is 0, the divisor is zero and % throws ArithmeticException.
				if(GuardedCallHelper.index % (ViewActions.mode * 5084) >= 0)
				{
					GuardedCallHelper.advance();
					state = GuardedInvoker.stateFor("\u06e0\u06e6\u06e0");
				}
				else
				{
					state = GuardedInvoker.stateFor("\u06df\u06e7\u06e7");
				}
				result = null;
				break;
			}
			case 1755496:
			{
				state = ViewActions.mode + Dispatcher.ticks ^ 0xffe540af;
				break;
			}
			default:
			{
				break;
			}
			case 1748709:
			{
				if(Dispatcher.remaining() > 0)
				{
					if(GuardedViewOps.checkCount() >= 0)
					{
						GuardedInvoker.reset();
						state = ViewActions.stateFor("\u06e1\u06e2\u06e6");
						break;
					}
					// If index is nonzero, index / index is 1, giving 1747749, the case that loads
					// the array; if index is 0, this throws ArithmeticException.
					state = GuardedCallHelper.index / GuardedCallHelper.index + 1747748;
					break;
				}
			}
			// falls through when remaining() is not positive
			case 1749701:
			{
				state = (GuardedCallHelper.index | GuardedViewOps.level) + 1755561;
				break;
			}
			case 56576:
			{
				state = ViewActions.stateFor("\u06e0\u06e6\u06e0");
				result = shortArray;
				break;
			}
		}
	}
	
	/**
	 * The nested calls are evaluated from the innermost outward. They start with Object's toString
	 * of this, then append the decodeShorts slice at 0 and the slice at 1, then the hex of
	 * addressOf(this), then the slice at 16, and finally describe(this). After each of the first
	 * four appends, the buffer is passed through finish and its result is appended to a fresh
	 * StringBuffer.
	 */
	@Override
	public String toString()
	{
		// The third arguments depend on shared counters: offset 58 gives 58 ^ 0xffffff5c = -154,
		// and index 13 gives 13 ^ 0xfffffeb1 = -324.
		final StringBuffer append = GuardedCallHelper.append(GuardedCallHelper.append(new StringBuffer(),
				GuardedCallHelper.finish(GuardedCallHelper.append(GuardedCallHelper.append(new StringBuffer(),
				GuardedCallHelper.finish(GuardedCallHelper.append(GuardedCallHelper.append(new StringBuffer(),
				GuardedCallHelper.finish(GuardedCallHelper.append(GuardedCallHelper.append(new StringBuffer(),
				GuardedCallHelper.finish(GuardedCallHelper.append(GuardedCallHelper.append(new StringBuffer(),
				super.toString()), ViewEffectUtils.decodeShorts(table(), 0, 1, 3142)))),
				ViewEffectUtils.decodeShorts(table(), 1, GuardedInvoker.offset ^ 0xffffff5c, 989)))),
				GuardedCallHelper.toHex(GuardedViewOps.addressOf(this))))),
		ViewEffectUtils.decodeShorts(table(), 16, GuardedCallHelper.index ^ 0xfffffeb1, 3158)))),
		ViewEffectUtils.describe(this));
		return GuardedCallHelper.finish(append);
	}
}
