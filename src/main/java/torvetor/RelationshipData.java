package torvetor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class that maps strings to lists of ClassifiedInnateRelationData.
 * Specifically used for mapping the words and functional particles from all
 * of the sentences to the required ClassifiedInnateRelationDatas.
 * This represents all of the information that has been absorbed by 
 * one instance of the Student class.
 *
 */
class RelationshipData extends HashMap<String, ArrayList<ClassifiedInnateRelationData>> {
}
