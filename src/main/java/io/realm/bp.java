/*
 * Declares the getters and setters for the connector string and the two lists, which bo implements
 * and which its static copy helpers cast objects to.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ChildCondition;
import com.evrilix.collect.plus.data.model.QuestionDependency;

public interface bp {
    public String realmGet$connector();
    public void realmSet$connector(String value);
    public RealmList<QuestionDependency> realmGet$dependency();
    public void realmSet$dependency(RealmList<QuestionDependency> value);
    public RealmList<ChildCondition> realmGet$conditionIds();
    public void realmSet$conditionIds(RealmList<ChildCondition> value);
}
