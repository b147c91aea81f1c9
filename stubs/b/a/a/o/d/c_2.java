// thin hand-on to moxy.viewstate.strategy.OneExecutionStateStrategy
package b.a.a.o.d;

public class c_2 extends moxy.viewstate.strategy.OneExecutionStateStrategy {
}
