/*
 * Abstract generic base that joins AbstractBase with BaseContract and adds no members of its own.
 */
package app.ui.base;

import core.AbstractBase;
import core.BaseContract;

public abstract class BaseViewModel2<E> extends AbstractBase implements BaseContract {
}
